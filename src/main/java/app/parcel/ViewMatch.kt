package app.parcel

import android.view.View

/** A view that a path matched, and its path of sibling positions (such as "0.1.2"). */
class ViewMatch(@JvmField val view: View, @JvmField val path: String)
