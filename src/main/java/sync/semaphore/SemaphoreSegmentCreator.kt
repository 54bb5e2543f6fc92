/*
 * Exposes createSegment as a function value taking a Long and the previous segment.
 */
package sync.semaphore


@JvmField
internal val SEGMENT_CREATOR: Function2<Long, SemaphoreSegment?, SemaphoreSegment> = ::createSegment
