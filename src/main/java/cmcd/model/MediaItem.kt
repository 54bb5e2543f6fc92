/*
 * Describes one playable item, with its source uri, timing, title, track metadata, CMCD settings,
 * stats and request data, all mutable. equals compares most of these fields and relies on the
 * equals of TrackConfig, CMCDProps, ItemList and PlaybackStats. hashCode uses a smaller set of the
 * fields that equals compares.
 */
package cmcd.model

import android.net.Uri
import java.util.Objects
import media.MediaMetadata

class MediaItem {
    var mediaId: String? = null
    var uri: Uri? = null
    var isLive: Boolean = false
    var isEncrypted = false
    var title: String? = null
    var drmConfig: MediaMetadata? = null
    val attributes = HashMap<Any?,Any?>()
    var metadata: TrackConfig? = null
    var hasSubtitles: Boolean = false
    var cmcdProps: CMCDProps? = null
    var itemList: ItemList? = null
    var startMs = -1
    var endMs = -1
    var durationMs = -1
    var position = -1
    var level: Int = 3
    var startPosition = -1
    var cropStart = -1
    var cropEnd = -1
    var contentStartTime = -1
    var minLoadRetryCount = 3
    val requestHeaders = HashMap<String, String>()
    var playbackStats = PlaybackStats()
    /**
     * Equality skips mediaId, drmConfig, attributes and hasSubtitles, and hashCode leaves
     * them out as well, so two equal items always hash alike.
     */
    override fun equals(other: Any?): Boolean {

        return if (other != null && other is MediaItem) {
            // The note above lists some skipped fields. startPosition, cropStart, cropEnd,
            // contentStartTime, minLoadRetryCount and requestHeaders are also left out, so items
            // that differ only in these compare equal.
            this.uri == other.uri &&
            this.endMs == other.endMs &&
            this.durationMs == other.durationMs &&
            this.startMs == other.startMs &&
            this.title == other.title &&
            this.metadata == other.metadata &&
            this.position == other.position &&
            this.cmcdProps == other.cmcdProps &&
            this.itemList == other.itemList &&
            this.level == other.level &&
            this.isLive == other.isLive &&
            this.isEncrypted == other.isEncrypted &&
            this.playbackStats == other.playbackStats
        }
        else false
    }

    override fun hashCode(): Int {
        // Hashes eight of the compared fields plus a constant null. Items that differ only in,
        // say, metadata or playbackStats share a hash but are still unequal.
        return Objects.hash(
            this.position,
            this.uri,
            this.startMs,
            this.endMs,
            this.durationMs,
            this.title,
            this.level,
            this.isLive,
            null
        )
    }
}
