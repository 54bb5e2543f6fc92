/*
 * Holds playback measurements that each start at -1, plus a LiveConfig of extras. equals compares
 * all eleven fields and checks extras with LiveConfig's own equals.
 */
package cmcd.model

class PlaybackStats {
    var videoWidth : Int = -1
    var videoHeight : Int = -1
    var bufferLength: Int = -1
    var droppedFrames: Int = -1
    var startupTime: Int = -1
    var stallCount: Int = -1
    var averageBitrate: Double = -1.0
    var playbackRate: Double = -1.0
    var seekTime: Double = -1.0
    var errorCode: Int = -1
    var extras: LiveConfig = LiveConfig()
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is PlaybackStats) {
            // The Double fields are non-null Double, so they compare by IEEE rules and 0.0 counts
            // as equal to -0.0.
            this.videoWidth == other.videoWidth &&
                    this.videoHeight == other.videoHeight &&
                    this.bufferLength == other.bufferLength &&
                    this.droppedFrames == other.droppedFrames &&
                    this.startupTime == other.startupTime &&
                    this.averageBitrate == other.averageBitrate &&
                    this.playbackRate == other.playbackRate &&
                    this.seekTime == other.seekTime &&
                    this.stallCount == other.stallCount &&
                    this.errorCode == other.errorCode &&
                    this.extras == other.extras
        } else {
            false
        }
    }
}
