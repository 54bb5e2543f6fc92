/*
 * Sets f true on a dropped n_2 view, then lets the base manager drop it.
 */
package com.taltarix

import X6.n_2

import android.view.View

import com.jalderix.nitro.rive.views.HybridRiveViewManager

class RiveViewManager : HybridRiveViewManager() {
    override fun onDropViewInstance(view: View) {
        (view as? n_2)?.f = true
        super.onDropViewInstance(view)
    }
}
