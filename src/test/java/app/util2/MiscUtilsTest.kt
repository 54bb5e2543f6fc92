/*
 * Checks MiscUtils' inset conversion and its reflection helpers, with ShadowArguments in place of
 * React Native's Arguments. The reflection test depends on its order: the failing invokeMethod
 * call near its end blocks every helper afterwards. Checks of working lookups must therefore come
 * before it.
 */
package app.util2

import android.app.Application
import app.geometry.EdgeInsets
import com.evlato.ShadowArguments
import com.facebook.react.uimanager.DisplayMetricsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The xhdpi qualifier gives a display density of 2, which the inset numbers rely on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, qualifiers = "xhdpi",
    instrumentedPackages = ["com.facebook.react.bridge.Arguments"], shadows = [ShadowArguments::class],
)
class MiscUtilsTest {
    @Test
    fun insetsBecomeADpMap() {
        DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(RuntimeEnvironment.getApplication())
        val map = MiscUtils.insetsToMap(EdgeInsets(20f, 10f, 40f, 0f))
        // At density 2 each pixel inset is halved: 20, 10, 40, 0 become top 10, right 5, bottom
        // 20, left 0.
        assertEquals(listOf(10.0, 5.0, 20.0, 0.0), listOf("top", "right", "bottom", "left").map { map.getDouble(it) })
    }

    @Test
    fun reflectionHelpersStopOnceTheCrashReporterBlocksThem() {
        assertEquals(String::class.java, MiscUtils.classForName("java.lang.String"))
        // An unknown class name gives null rather than throwing.
        assertNull(MiscUtils.classForName("no.such.Type"))
        val length = MiscUtils.findPublicMethod(String::class.java, "length")!!
        assertNull(MiscUtils.findPublicMethod(String::class.java, "noSuchMethod"))
        assertNotNull(MiscUtils.findDeclaredMethod(MiscUtils::class.java, "classForName", String::class.java))
        // invokeMethod calls length on abc and returns 3.
        assertEquals(3, MiscUtils.invokeMethod(String::class.java, length, "abc"))
        // An instance of another type is a crash: reported, and the helpers are blocked from then on.
        assertNull(MiscUtils.invokeMethod(String::class.java, length, 42))
        // Even a class that exists now gives null, since the helpers are blocked.
        assertNull(MiscUtils.classForName("java.lang.String"))
    }
}
