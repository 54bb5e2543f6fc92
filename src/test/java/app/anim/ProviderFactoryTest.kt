/*
 * Checks the values that ProviderFactory builds when invoked for a few kind numbers. Under
 * Robolectric no window extensions are present, so kinds 17 and 18 give the window library's empty
 * controller and a null. Other kinds give a separator pattern, a map keyed by view names and a
 * reflected method, and one kind throws instead of returning a value.
 */
package app.anim

import android.app.Application
import androidx.window.area.EmptyWindowAreaControllerImpl
import java.util.regex.Pattern
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ProviderFactory's window backends and the values that its other kinds make. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProviderFactoryTest {
    @Test
    fun withoutWindowExtensionsTheWindowBackendsAreTheLibrarysEmptyAnswers() {
        assertTrue(ProviderFactory(17).invoke() is EmptyWindowAreaControllerImpl)
        assertNull(ProviderFactory(18).invoke())
    }

    @Test
    fun itsKindsMakeTheirValuesOrRefuse() {
        // The pattern splits on hyphen, slash and space, so the sample string gives four parts.
        assertEquals(listOf("a", "b", "c", "d"), (ProviderFactory(5).invoke() as Pattern).split("a-b/c d").toList())
        assertEquals(
            setOf("RNGestureHandlerRootView", "RNGestureHandlerButton", "RNGestureHandlerDetector"),
            (ProviderFactory(6).invoke() as Map<*, *>).keys,
        )
        assertThrows(IllegalStateException::class.java) { ProviderFactory(11).invoke() }
        assertEquals("setUseBoundsForWidth", (ProviderFactory(4).invoke() as java.lang.reflect.Method).name)
    }
}
