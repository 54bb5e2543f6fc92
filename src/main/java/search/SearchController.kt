/*
 * handleClose runs onClose on the calling thread, and because onClose is non-null, it always runs.
 */
package search

/** Controls a search bar; onClose runs when the bar closes. */
class SearchController(@JvmField val onClose: Runnable) {
    companion object {
        @JvmStatic
        fun handleClose(controller: SearchController) {
            controller.onClose.run()
        }
    }
}
