/*
 * Two string props, type and collapse mode, each set on the given view.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface CollapseToolbarDelegate {
    void setType(View view, String value);
    void setCollapseMode(View view, String value);
}
