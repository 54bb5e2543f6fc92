package anim

import android.view.View

/** Fades a view in or out. */
class FadeController(@JvmField val view: View)
