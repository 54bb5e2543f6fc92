package styling

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray

/** Reads styled attribute values. */
object StyledAttributes {
    /** The colours at index, a plain colour or a colour resource, or null when the style has none. */
    @JvmStatic
    fun resolve(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        attributes.getColorStateList(index)
}
