/*
 * handleClick runs onPress on the calling thread and does nothing when onPress is null.
 */
package screens

/** An item of a screen's header bar (a button); a click runs its press action. */
class ScreenHeaderItem(@JvmField val onPress: Runnable?) {
    companion object {
        @JvmStatic
        fun handleClick(item: ScreenHeaderItem) {
            item.onPress?.run()
        }
    }
}
