/*
 * Pairs a Worker, a single-method interface that a lambda can stand for, with an action.
 */
package app.callables

/** An image's deferred work: its worker processes it, then its action runs. */
class ImageSource(@JvmField val worker: Worker, @JvmField val action: Any?) {
    fun interface Worker {
        fun process()
    }
}
