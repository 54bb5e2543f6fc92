/*
 * Resolves an attribute through the theme, following references, and returns it only when it is a
 * boolean. An unset or integer-typed attribute gives defaultValue.
 */
package attrs;

import android.content.Context;
import android.util.TypedValue;

/** Reads boolean attributes from a context's theme. */
public final class ThemeAttrReader {
    private ThemeAttrReader() {
    }

    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
