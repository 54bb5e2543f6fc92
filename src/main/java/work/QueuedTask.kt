/*
 * A new task starts unlinked, with next null, until a queue sets it.
 */
package work

/** A task in a linked queue, and the one after it. */
open class QueuedTask {
    @JvmField
    var next: QueuedTask? = null
}
