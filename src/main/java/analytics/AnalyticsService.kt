/*
 * Keeps the analytics state for one service. Session values are stored in the given
 * SharedPreferences through typed Value wrappers. Alongside them sit a Config of enabled flags, a
 * verbose log channel, an in-memory EventLog and a SessionTracker stamped with elapsed realtime.
 * Preferences decides a timeout by comparing a caller's time with the stored last active time. The
 * companion checks throw IllegalStateException when a component is null.
 */
package analytics

import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

/** The app's analytics: its stored session state, its log, its flags and where its events go. */
class AnalyticsService(
    store: SharedPreferences,
    @JvmField val config: Config,
    @JvmField val eventLogger: EventLog,
) {
    @JvmField
    val preferences = Preferences(store)

    @JvmField
    val logger = Logger()

    @JvmField
    var enabled = true

    private val tracker = SessionTracker()

    fun isEnabled() = enabled

    fun sessionTracker() = tracker

    /** The session state kept across runs; a session times out after [SESSION_TIMEOUT] ms idle. */
    class Preferences(store: SharedPreferences) {
        @JvmField val sessionPending = Value(store, "session_pending", false)
        @JvmField val lastActiveTime = Value(store, "last_active_time", 0L)
        @JvmField val sessionId = Value(store, "session_id", 0L)
        @JvmField val firstReferrer = Value<String?>(store, "first_referrer", null)

        /**
         * The test is strictly greater than. With a last active time of 1,000,000 and a time of
         * 2,800,000 the gap is exactly 1,800,000, which is not timed out; one millisecond later it
         * is. Before anything is stored, the last active time reads as 0.
         */
        fun isSessionTimedOut(time: Long) = time - lastActiveTime.get() > SESSION_TIMEOUT
    }

    /** One stored value. */
    class Value<T>(private val store: SharedPreferences, private val key: String, private val default: T) {
        @Suppress("UNCHECKED_CAST")
        fun get(): T = if (store.contains(key)) store.all[key] as T else default

        fun set(value: T) {
            val editor = store.edit()
            // Only Boolean, Long and String values fit here. A null goes to putString, which
            // removes the key, so a later get returns the default.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                else -> editor.putString(key, value as String?)
            }
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a get that follows already sees the new value.
            editor.apply()
        }
    }

    /** The flags turned on in the app's config. */
    class Config(private val enabledFlags: Set<String>) {
        /**
         * appId plays no part; the answer depends on the flag set alone.
         */
        fun isFlagEnabled(appId: String?, flag: String) = flag in enabledFlags
    }

    class Logger {
        @JvmField
        val verbose = Channel(Log.VERBOSE)
    }

    class Channel(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, TAG, message)
        }

        fun logValue(value: Any?, message: String) {
            Log.println(priority, TAG, "$message: $value")
        }
    }

    /** The events and user properties logged, in order. */
    class EventLog {
        @JvmField
        val events = mutableListOf<Event>()

        @JvmField
        val userProperties = LinkedHashMap<String, Any?>()

        fun setUserProperty(timestamp: Long, value: Any?, origin: String, name: String) {
            userProperties[name] = value
        }

        fun logEvent(timestamp: Long, elapsedRealtime: Long, params: Bundle, origin: String, name: String) {
            events.add(Event(name, origin, timestamp, elapsedRealtime, params))
        }
    }

    data class Event(val name: String, val origin: String, val timestamp: Long, val elapsedRealtime: Long, val params: Bundle)

    /** When the current stretch of engagement began. */
    class SessionTracker {
        @JvmField
        var startTime = SystemClock.elapsedRealtime()

        fun reset() {
            startTime = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        const val TAG = "Analytics"
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
         */
        const val SESSION_TIMEOUT = 30 * 60 * 1000L

        @JvmStatic
        fun checkComponent(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic
        fun checkLogger(logger: Logger?) = checkComponent(logger)

        @JvmStatic
        fun checkEventLogger(eventLog: EventLog?) = checkComponent(eventLog)
    }
}
