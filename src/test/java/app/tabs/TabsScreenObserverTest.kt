/*
 * Checks that setting a ViewAnimationHelper's tab options updates the tab TabTree made for it.
 * Title and badge are copied, icon names are resolved to drawables, and an appearance reaches the
 * host's background through an update posted to the main looper.
 */
package app.tabs

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tabhost.TabTree
import tabscreen.TabScreen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabsScreenObserverTest {
    @Test
    fun aTabsOptionsIconsAndAppearanceUpdateTheTab() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tree = TabTree(activity)
        val screen = ViewAnimationHelper(activity)
        val tab = tree.addTab(screen)
        screen.tabTitle = "Home"
        screen.badgeValue = "3"
        // Both values reach the tab as soon as they are set.
        assertEquals(listOf("Home", "3"), listOf(tab.title, tab.badge))

        // An icon named by resource is resolved, and the tab shows it.
        screen.iconResourceName = "btn_default"
        assertNotNull(screen.icon)
        assertSame(screen.icon, tab.icon)
        screen.selectedIconResourceName = "no_such_drawable"
        // A name that matches no drawable leaves the selected icon null.
        assertNull(tab.selectedIcon)

        // The selected tab's appearance is applied by a posted update, once the host is shown.
        screen.appearance = TabScreen(Color.RED)
        ShadowLooper.idleMainLooper()
        // The red appearance was posted while the tree was detached, and the background is still
        // null after the looper runs.
        assertNull(tree.background)
        activity.setContentView(tree)
        screen.appearance = TabScreen(Color.BLUE)
        ShadowLooper.idleMainLooper()
        // Idling the looper runs the posted update, which sets the background to a ColorDrawable
        // of the appearance's colour.
        assertEquals(Color.BLUE, (tree.background as ColorDrawable).color)
    }
}
