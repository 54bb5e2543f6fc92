package images

import android.graphics.drawable.Drawable

/** What an image load gives: a drawable, or none. */
sealed interface ImageResult

/** The load gave no drawable. */
object NoDrawable : ImageResult

/** The load gave its drawable. */
class Success(val drawable: Drawable?) : ImageResult
