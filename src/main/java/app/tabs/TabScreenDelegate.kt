/*
 * Gets the changed tab screen itself, so it can read the new values.
 */
package app.tabs

/** What shows a tab screen and is told when its options or icons change. */
interface TabScreenDelegate {
    fun onTabScreenChanged(screen: ViewAnimationHelper)
}
