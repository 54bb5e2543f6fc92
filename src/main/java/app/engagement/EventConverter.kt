/*
 * Converts both ways between Bundles and the maps or b_2 events that event editing scripts work
 * on, copying values key by key.
 */
package app.engagement

import android.os.Bundle
import com.google.android.gms.internal.measurement.b_2

/** Turns events into what event editing scripts see, and back. */
class EventConverter {
    companion object {
        /** The bundle's parameters; those whose names start with "_" only when [keepInternal]. */
        @JvmStatic
        fun toParamMap(keepInternal: Boolean, bundle: Bundle): MutableMap<String, Any?> {
            // LinkedHashMap keeps the bundle's key order.
            val map = LinkedHashMap<String, Any?>()
            for (key in bundle.keySet()) {
                if (keepInternal || !key.startsWith("_")) map[key] = bundle.get(key)
            }
            return map
        }

        /** The event under its short name where it has one, logged by the app. */
        @JvmStatic
        fun toEventParcel(event: b_2): EventParcel {
            val bundle = Bundle()
            for ((key, value) in event.map) {
                // Only Long and Double keep their type; anything else, an Int 5 or a Boolean,
                // becomes a string ("5", "true"), and null is stored as a null string.
                when (value) {
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    else -> bundle.putString(key, value?.toString())
                }
            }
            // Maps a full name back to its short one, "user_engagement" to "_e"; names not listed
            // pass through unchanged.
            val name = EventNames.translate(event.a, EventNames.targetNames, EventNames.sourceNames) ?: event.a
            return EventParcel(name, EventParams(bundle), "app", event.timestamp, 0L)
        }
    }
}
