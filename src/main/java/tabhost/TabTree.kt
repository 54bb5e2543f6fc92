/*
 * Keeps one Tab per added screen, copying the screen's tab properties into it on add and on each
 * onTabScreenChanged. applyPendingUpdate acts only while updateState.isPending is set, painting
 * the background from the selected tab's appearance.
 */
package tabhost

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import app.tabs.TabScreenDelegate
import app.tabs.ViewAnimationHelper
import tabscreen.TabScreen

/**
 * The tab host: one item per tab screen, showing its title, badge, test id, accessibility label
 * and icons, and the selected tab's appearance once a pending update runs (TabTreeTask).
 */
class TabTree(context: Context) : FrameLayout(context), TabScreenDelegate {
    class Tab(@JvmField val screen: ViewAnimationHelper?) {
        @JvmField var title: String? = null
        @JvmField var badge: String? = null
        @JvmField var testId: String? = null
        @JvmField var accessibilityLabel: String? = null
        @JvmField var icon: Drawable? = null
        @JvmField var selectedIcon: Drawable? = null
    }

    class UpdateState {
        @JvmField var isPending = false
    }

    @JvmField val tabs = ArrayList<Tab>()
    /**
     * A placeholder with no screen: a pending update before any addTab only clears the flag.
     */
    @JvmField var selectedTab = Tab(null)
    @JvmField val updateState = UpdateState()

    fun addTab(screen: ViewAnimationHelper): Tab {
        val tab = Tab(screen)
        tabs.add(tab)
        // Weak, so the screen does not keep this host alive.
        screen.screenRef = java.lang.ref.WeakReference(this)
        onTabScreenChanged(screen)
        if (tabs.size == 1) selectedTab = tab
        return tab
    }

    override fun onTabScreenChanged(screen: ViewAnimationHelper) {
        // Unknown screens are ignored; if a screen was added twice, only its first tab is updated.
        val tab = tabs.firstOrNull { it.screen === screen } ?: return
        // Each cast throws ClassCastException if the screen holds another type.
        tab.title = screen.tabTitle as String?
        tab.badge = screen.badgeValue as String?
        tab.testId = screen.tabBarItemTestID as String?
        tab.accessibilityLabel = screen.tabBarItemAccessibilityLabel as String?
        tab.icon = screen.icon as Drawable?
        tab.selectedIcon = screen.selectedIcon as Drawable?
    }

    /** Shows the selected tab's appearance, if an update is pending. */
    fun applyPendingUpdate() {
        if (!updateState.isPending) return
        // Cleared first, so a second run without a new request does nothing.
        updateState.isPending = false
        (selectedTab.screen?.appearance as TabScreen?)?.let { setBackgroundColor(it.backgroundColor) }
    }
}
