/*
 * Two boolean flags and a string type, each set on the given view one value at a time.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface BarButtonDelegate {
    void setSynchronousShadowStateUpdatesEnabled(View view, boolean value);
    void setType(View view, String value);
    void setHidesSharedBackground(View view, boolean value);
}
