/*
 * A FrameLayout that searches its own view tree for the first ScrollView or NestedScrollView,
 * depth first in child-index order.
 */
package app.misc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/** A container whose content may scroll; findScrollView finds its first scroll view, depth first. */
open class ContainerView(context: Context) : FrameLayout(context) {
    fun findScrollView(): ViewGroup? = find(this)

    private fun find(view: View): ViewGroup? {
        // The container itself is never returned, only views below it.
        if (view !== this && (view is ScrollView || view is NestedScrollView)) return view as ViewGroup
        if (view is ViewGroup) {
            // The first match found in a child's subtree ends the search, so later siblings are
            // not visited.
            for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        }
        // The result is null when nothing below is a scroll view, and also for a leaf view.
        return null
    }
}
