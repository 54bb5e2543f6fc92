/*
 * A fun interface, so a Kotlin lambda taking the key and its options can serve as the sink.
 */
package sinks

import options.Options

/** Takes the options made for a key. */
fun interface ResultSink {
    fun deliver(key: String, options: Options)
}
