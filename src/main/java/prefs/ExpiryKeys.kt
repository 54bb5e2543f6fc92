/*
 * Defines the store's two fixed keys and helpers that find, day-key and remove string entries held
 * in set-valued preferences. findKey scans every preference and picks the first set that contains
 * the entry, so if an entry sits in several groups, removeEntry edits only that first one.
 * Removing an entry leaves countKey and lastKey unchanged.
 */
package prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The keys of the recent-entry store: entries sit in string-set groups, beside the number of
 * entries held and the last entry written.
 */
object ExpiryKeys {
    @JvmField
    val countKey: Preferences.Key<Long> = longPreferencesKey("count")

    @JvmField
    val lastKey: Preferences.Key<String> = stringPreferencesKey("last")

    /** The key of the group that holds entry, or null when no group holds it. */
    @JvmStatic
    fun findKey(preferences: Preferences, entry: String): Preferences.Key<*>? =
        preferences.asMap().entries.firstOrNull { (_, value) -> value is Set<*> && entry in value }?.key

    /** The key of the day that time falls in (yyyy-MM-dd, UTC), so that keys sort by time. */
    @JvmStatic
    fun timeKey(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))

    /** Takes entry out of the group that holds it. */
    @JvmStatic
    fun removeEntry(preferences: MutablePreferences, entry: String) {
        // When no group holds the entry, the method returns without writing anything.
        @Suppress("UNCHECKED_CAST")
        val key = findKey(preferences, entry) as Preferences.Key<Set<String>>? ?: return
        // A group emptied this way stays stored as an empty set; for example, removing "a" from
        // {"a"} leaves {} under the same key rather than deleting the key.
        preferences[key] = preferences[key].orEmpty() - entry
    }
}
