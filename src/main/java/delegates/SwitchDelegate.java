/*
 * Each setter takes the view and one value. The five colors are boxed Integer, so null may be
 * passed, and the on, value and nativeValue states are separate booleans set by their own calls.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface SwitchDelegate {
    void setThumbColor(View view, Integer value);
    void setEnabled(View view, boolean value);
    void setTrackTintColor(View view, Integer value);
    void setOn(View view, boolean value);
    void setValue(View view, boolean value);
    void setDisabled(View view, boolean value);
    void setTrackColorForFalse(View view, Integer value);
    void setThumbTintColor(View view, Integer value);
    void setTrackColorForTrue(View view, Integer value);
    void setNativeValue(View view, boolean value);
}
