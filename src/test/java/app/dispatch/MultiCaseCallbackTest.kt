package app.dispatch

import android.app.Application
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import prefs.ExpiryKeys

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    instrumentedPackages = ["com.facebook.react.bridge.Arguments"], shadows = [MultiCaseCallbackTest.ShadowArguments::class],
)
class MultiCaseCallbackTest {
    /** React Native's maps and arrays are native; here they are ones that can be read back. */
    @Implements(Arguments::class)
    class ShadowArguments {
        companion object {
            @JvmStatic
            @Implementation
            fun createMap(): WritableMap = JavaOnlyMap()

            @JvmStatic
            @Implementation
            fun createArray(): WritableArray = JavaOnlyArray()
        }
    }

    @Test
    fun anErrorBecomesAMapWithItsStack() {
        val target = JavaOnlyMap()
        val exception = IllegalArgumentException("bad sku")
        MultiCaseCallback(exception, "query failed", "E_QUERY", 1).invoke(target)

        val error = target.getMap("error")!!
        assertEquals("query failed", error.getString("errorString"))
        assertEquals("E_QUERY", error.getString("errorCode"))
        assertEquals(exception.toString(), error.getString("errorException"))
        val cause = error.getMap("cause")!!
        assertEquals("IllegalArgumentException", cause.getString("name"))
        assertEquals("bad sku", cause.getString("message"))
        val stack = cause.getArray("stackElements")!!
        assertEquals(exception.stackTrace.size, stack.size())
        assertEquals(exception.stackTrace[0].methodName, stack.getMap(0)!!.getString("methodName"))

        // A cause without a message leaves the key out.
        MultiCaseCallback(IllegalStateException(), "", "", 1).invoke(target)
        assertFalse(target.getMap("error")!!.getMap("cause")!!.hasKey("message"))
    }

    @Test
    fun recentEntriesAreCappedAndTheLastMovesBetweenGroups() {
        val preferences = mutablePreferencesOf()
        val day = stringSetPreferencesKey("day")
        val week = stringSetPreferencesKey("week")
        fun record(entry: String, group: String, key: androidx.datastore.preferences.core.Preferences.Key<Set<String>>) =
            MultiCaseCallback(entry, group, key, 4).invoke(preferences)

        for (i in 1..29) record("e%02d".format(i), "day", day)
        assertEquals(29L, preferences[ExpiryKeys.countKey])
        // The 30th entry drops the lowest one held.
        record("e30", "week", week)
        assertEquals(29L, preferences[ExpiryKeys.countKey])
        assertFalse("e01" in preferences[day]!!)
        assertEquals(setOf("e30"), preferences[week])
        assertEquals("e30", preferences[ExpiryKeys.lastKey])

        // The last entry again, for another group, moves without being counted.
        record("e30", "day", day)
        assertEquals(29L, preferences[ExpiryKeys.countKey])
        assertEquals(emptySet<String>(), preferences[week])
        assertEquals(29, preferences[day]!!.size)
    }
}
