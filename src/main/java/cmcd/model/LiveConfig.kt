/*
 * Plain mutable settings compared by value. equals checks all five fields, and hashCode hashes the
 * same five in the same order as a list, so equal configs get equal hashes.
 */
package cmcd.model

/** Live-stream playback settings of a video source; -1 where the source sets none. */
class LiveConfig {
    var maxPlaybackSpeed: Float = -1f
    var minPlaybackSpeed: Float = -1f
    var maxOffsetMs: Int = -1
    var minOffsetMs: Int = -1
    var targetOffsetMs: Int = -1

    override fun equals(other: Any?): Boolean =
        other is LiveConfig &&
            maxPlaybackSpeed == other.maxPlaybackSpeed &&
            minPlaybackSpeed == other.minPlaybackSpeed &&
            maxOffsetMs == other.maxOffsetMs &&
            minOffsetMs == other.minOffsetMs &&
            targetOffsetMs == other.targetOffsetMs

    /**
     * Builds a new five-element list on every call just to reuse List.hashCode.
     */
    override fun hashCode(): Int =
        listOf(maxPlaybackSpeed, minPlaybackSpeed, maxOffsetMs, minOffsetMs, targetOffsetMs).hashCode()
}
