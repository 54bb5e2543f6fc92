/*
 * The base refreshToolbar only raises refreshCount, whose setter is private, so an override that
 * skips super leaves the count unchanged.
 */
package toolbar

import android.graphics.drawable.Drawable
import menu.ToolbarMenu

/**
 * A screen's toolbar: the icons loaded so far by name, its menu, and whether updates wait; each
 * refresh counts one.
 */
open class ToolbarHost(@JvmField var toolbarMenu: ToolbarMenu) {
    @JvmField
    var iconDrawables: Map<String, Drawable?> = emptyMap()

    @JvmField
    var skipToolbarUpdate = false

    var refreshCount = 0
        private set

    open fun refreshToolbar() {
        refreshCount++
    }
}
