/*
 * Draws the load time as white text at the drawable's top-left once it is set.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** An overlay that shows how long an image took to load, once it is known. */
class TimedDrawable : Drawable() {
    /**
     * -1 marks an unknown time; draw skips any negative value, so the overlay stays empty.
     */
    var elapsedMillis = -1L

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 32f
    }

    override fun draw(canvas: Canvas) {
        if (elapsedMillis >= 0) {
            // drawText takes a baseline, so adding textSize to the top keeps the glyphs inside the
            // bounds.
            canvas.drawText("$elapsedMillis ms", bounds.left.toFloat(), bounds.top + paint.textSize, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
