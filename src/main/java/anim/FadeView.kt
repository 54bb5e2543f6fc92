package anim

import android.content.Context
import android.view.View

/** A view that fades by its alpha. */
open class FadeView(context: Context) : View(context)
