package styling

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.core.content.ContextCompat

/** Reads styled attribute values. */
object StyledAttributes {
    /** The colours at index: a colour resource is loaded through the context, a plain colour read. */
    @JvmStatic
    fun resolve(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        val resId = attributes.getResourceId(index, 0)
        if (resId != 0) {
            ContextCompat.getColorStateList(context, resId)?.let { return it }
        }
        return attributes.getColorStateList(index)
    }
}
