/*
 * Exposes an empty override map and the platform's shared MimeTypeMap; the getter fetches that
 * singleton again on every read.
 */
package media.util

import android.webkit.MimeTypeMap

/** Where MimeTypeResolver looks extensions up: the app's own overrides, then the platform's table. */
object MimeTypeLookup {
  /** Extensions whose MIME type the app sets itself, before the platform's table; none yet. */
  val overrides: Map<String, String> = emptyMap()

  val mimeTypeMap: MimeTypeMap
    get() = MimeTypeMap.getSingleton()
}
