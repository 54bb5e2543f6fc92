/*
 * Maps a resource name to a drawable id, accepting numeric strings as ids directly and caching
 * name lookups, and turns a positive id into a Uri with the res scheme.
 */
package app.image

import android.content.Context
import android.net.Uri
import java.util.HashMap
import java.util.Locale

object DrawableResolver {

    private val idCache = HashMap<String, Int>()

    fun resolveDrawableId(context: Context, resourceName: String?): Int {
        if (resourceName == null || resourceName.isEmpty()) return 0
        // Example: "My-Icon" becomes "my_icon". "12" returns 12 with no lookup, while "-5" becomes
        // "_5" and is looked up by name.
        val name = resourceName.lowercase(Locale.ROOT).replace("-", "_")
        return try {
            name.toInt()
        } catch (_: NumberFormatException) {
            synchronized(this) {
                // getIdentifier returns 0 for unknown names, and that 0 is cached too, so a miss
                // is looked up only once. The lock keeps concurrent callers off the plain HashMap.
                idCache[name] ?: run {
                    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
                    idCache[name] = id
                    id
                }
            }
        }
    }


    fun toResourceUri(context: Context, resourceName: String?): Uri {
        val id = resolveDrawableId(context, resourceName)
        // An id of 0 (an unknown or empty name) or a non-positive numeric name gives Uri.EMPTY.
        return if (id > 0) {
            Uri.Builder().scheme("res").path(id.toString()).build()
        } else {
            Uri.EMPTY
        }
    }
}
