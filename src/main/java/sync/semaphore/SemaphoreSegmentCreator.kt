package sync.semaphore

import kotlin.jvm.functions.Function2

/**
 * Same factory as SEGMENT_FACTORY, held under a second name.
 */
@JvmField
internal val SEGMENT_CREATOR: Function2<Long, SemaphoreSegment?, SemaphoreSegment> = ::createSegment
