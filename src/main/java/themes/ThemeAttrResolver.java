/*
 * getInt resolves an attribute through the theme, following references, and returns its data only
 * for integer-typed values; blendColors only delegates to ColorUtils.
 */
package themes;

import android.content.Context;
import android.util.TypedValue;
import androidx.core.graphics.ColorUtils;

/** Reads colour and integer attributes from a context's theme, and blends colours. */
public final class ThemeAttrResolver {
    private ThemeAttrResolver() {
    }

    public static int getInt(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        // Booleans and colours lie in the integer type range too; a dimension, a string or an
        // unresolved attribute returns defaultValue.
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultValue;
    }

    /** The colour ratio of the way from {@code from} to {@code to} (0 gives from, 1 gives to). */
    public static int blendColors(float ratio, int from, int to) {
        return ColorUtils.blendARGB(from, to, ratio);
    }
}
