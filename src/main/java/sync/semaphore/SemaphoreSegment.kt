/*
 * createSegment only calls the constructor, so it can stand in wherever a factory function is
 * expected.
 */
package sync.semaphore

/** One segment of a semaphore's waiter queue, linked to the segment before it. */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?)

fun createSegment(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev)
