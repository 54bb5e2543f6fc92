package app.ads

import android.graphics.Rect
import app.flags.ConfigFlagSource
import com.google.android.gms.internal.ads.Te

/**
 * An ad view made for one placement within its bounds, sharing its factory's flag source and
 * renderer.
 */
class AdView(
    val flags: ConfigFlagSource?,
    val placement: Te,
    val bounds: Rect,
    val renderer: Any?,
)
