/*
 * A boolean flag and two strings, screen key and activity mode, each set on the given view.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface ScreenActivityDelegate {
    void setPreventNativeDismiss(View view, boolean value);
    void setScreenKey(View view, String value);
    void setActivityMode(View view, String value);
}
