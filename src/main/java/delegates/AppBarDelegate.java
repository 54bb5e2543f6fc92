/*
 * Every method takes the target view first; all but setToolbarMenuElementOptions then take one
 * value, and that one takes a string and a ReadableArray. The scroll flags are five separate
 * booleans, so each is set without touching the others, and the back button image comes as one
 * ReadableMap.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface AppBarDelegate {
    void setTransparent(View view, boolean value);
    void setBackButtonHidden(View view, boolean value);
    void setScrollFlagSnap(View view, boolean value);
    void setScrollFlagScroll(View view, boolean value);
    void setHidden(View view, boolean value);
    void setBackButtonDrawableIconResourceName(View view, String value);
    void setScrollFlagExitUntilCollapsed(View view, boolean value);
    void setScrollFlagEnterAlways(View view, boolean value);
    /**
     * Boxed Integer: unlike the boolean flags, a tint color may be passed as null.
     */
    void setBackButtonTintColorNormal(View view, Integer value);
    void setType(View view, String value);
    void setTitle(View view, String value);
    void setToolbarMenuGroupDividerEnabled(View view, boolean value);
    void setBackButtonTintColorFocused(View view, Integer value);
    void setScrollFlagEnterAlwaysCollapsed(View view, boolean value);
    void setBackButtonTintColorPressed(View view, Integer value);
    void setBackButtonImageIconResource(View view, ReadableMap value);
    /**
     * Dynamic: the menu's JavaScript type is only known once the value is read.
     */
    void setToolbarMenu(View view, Dynamic value);
    void setToolbarMenuElementOptions(View view, String arg0, ReadableArray arg1);
}
