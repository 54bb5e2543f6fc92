/*
 * Describes an image by its URL and decides at construction whether the URL names a local drawable
 * or a full URI. Equality and hashing use the URL, the resolved Uri, the local flag, the scale
 * product and the cache control.
 */
package app.image

import android.content.Context
import android.net.Uri
import cache.CacheControl

class ImageSource(
    context: Context,
    val url: String?,
    scaleX: Double = 0.0,
    scaleY: Double = 0.0,
    val cacheControl: CacheControl = CacheControl.DEFAULT
) {

    val local: Boolean
    val uri: Uri
    /**
     * The product of the two scales, so leaving either at its default of 0.0 gives a scale of 0.
     */
    val scale: Double = scaleX * scaleY

    init {
        var local: Boolean
        uri = try {
            val parsed= Uri.parse(url)
            // A string without a scheme, such as "my_icon", is treated as a drawable name; a value
            // with a scheme keeps its parsed Uri.
            local = parsed.scheme == null
            if (local) DrawableResolver.toResourceUri(context, url) else parsed
        } catch (e: NullPointerException) {
            local = true
            DrawableResolver.toResourceUri(context, url)
        }
        this.local = local
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ImageSource::class.java != other.javaClass) return false
        val that = other as ImageSource
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. hashCode
        // hashes the same five fields, which keeps it consistent with equals.
        return java.lang.Double.compare(that.scale, scale) == 0 &&
                local == that.local &&
                uri == that.uri &&
                url == that.url &&
                cacheControl == that.cacheControl
    }

    override fun hashCode(): Int {
        return java.util.Objects.hash(uri, url, scale, local, cacheControl)
    }
}
