/*
 * Stores each offset and adds it to the view's current translationY; calls of 5f and then 3f move
 * the view 8f in all, while offset reads 3f.
 */
package motion

import android.view.View

/** Moves a view by an offset on top of its translation; the offset applied last is kept. */
class TranslationController(@JvmField val view: View) {
    var offset = 0f
        private set

    fun applyOffset(offset: Float) {
        this.offset = offset
        view.translationY += offset
    }
}
