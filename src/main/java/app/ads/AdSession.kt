/*
 * Two independent flags track an ad session's start and its finish; both begin false.
 */
package app.ads

/** An ad session: whether it has started and whether it has finished. */
class AdSession {
    @JvmField
    var started = false

    @JvmField
    var finished = false
}
