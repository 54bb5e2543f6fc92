package gestureroot

import android.content.Context
import android.widget.FrameLayout

/** The root view under which gestures are handled. */
open class TouchRootView(context: Context) : FrameLayout(context)
