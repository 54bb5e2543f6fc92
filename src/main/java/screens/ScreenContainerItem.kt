/*
 * A null onPress makes handleClick do nothing; otherwise the action runs on the caller's thread.
 */
package screens

/** An item that a screen container shows (a tab); a click runs its press action. */
class ScreenContainerItem(@JvmField val onPress: Runnable?) {
    companion object {
        @JvmStatic
        fun handleClick(item: ScreenContainerItem) {
            item.onPress?.run()
        }
    }
}
