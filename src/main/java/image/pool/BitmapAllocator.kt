package image.pool

import android.graphics.Bitmap
import kotlin.math.ceil

class BitmapAllocator : BitmapPoolConfig {
  // RGB_565 takes two bytes per pixel, so the bitmap occupies about i bytes.
  override fun get(i: Int): Any {
    // An odd size rounds up: i = 7 gives a 1x4 bitmap of 8 bytes.
    return Bitmap.createBitmap(1, ceil(i / 2.0).toInt(), Bitmap.Config.RGB_565)
  }

  override fun freeBitmap(o: Any) {
    (o as Bitmap).recycle()
  }
}
