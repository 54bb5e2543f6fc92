/*
 * Static for Java callers; for example, an unset key with default 0 returns 0, while a stored 5
 * returns 5.
 */
package storage

import androidx.datastore.preferences.core.Preferences

/** Reads a preference, falling back to a default when it isn't set. */
object PreferenceReader {
    @JvmStatic
    fun <T> getOrDefault(preferences: Preferences, key: Preferences.Key<T>, defaultValue: T): T =
        preferences[key] ?: defaultValue
}
