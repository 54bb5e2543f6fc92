/*
 * Maps a file path to a MIME type by its last extension, trying the overrides first, then the
 * mimeTypeMap lookup, then extensionMimeTypes.
 */
package media.util

import java.util.Locale

object MimeTypeResolver {
  fun getMimeTypeFromPath(path: String): String? {
    val dotIndex = path.lastIndexOf('.')
    // A path with no dot, or ending in one, gives null. The last dot anywhere counts, so
    // "dir.v2/file" gives "v2/file", and "a.TAR.GZ" gives "GZ", lowercased to "gz".
    val extension = if (dotIndex < 0 || dotIndex == path.length - 1) null else path.substring(dotIndex + 1)
    val extensionNormalized = extension?.lowercase(Locale.US)
    return extensionNormalized?.let { ext ->
      MimeTypeLookup.overrides[ext]
        ?: MimeTypeLookup.mimeTypeMap.getMimeTypeFromExtension(ext)
        ?: extensionMimeTypes[ext]
    }
  }

  // Fallback for extensions that neither lookup above resolves.
  val extensionMimeTypes = mapOf<String, String>(
    "mkv" to "video/x-matroska",
    "glb" to "model/gltf-binary"
  )
}
