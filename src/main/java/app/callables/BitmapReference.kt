package app.callables

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference

/** A counted reference to a frame's bitmap: Fresco's closeable reference. */
typealias BitmapReference = CloseableReference<Bitmap>
