/*
 * uri starts as Uri.EMPTY rather than null, while language, title and type start null until they
 * are set.
 */
package cmcd.model

import android.net.Uri

/** A side-loaded text track of a video source. */
class TextTrackConfig {
    var language: String? = null
    var title: String? = null
    var uri: Uri = Uri.EMPTY
    var type: String? = null
}
