/*
 * All five fields are optional, start as null, and are set one by one after construction.
 */
package media

/** What the player shows about a video source. */
class MediaMetadata {
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var artist: String? = null
    var artworkUri: android.net.Uri? = null
}
