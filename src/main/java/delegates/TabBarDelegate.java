/*
 * Sets the four scroll edge effects, one per side, as strings on the given view, each by its own
 * call.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface TabBarDelegate {
    void setBottomScrollEdgeEffect(View view, String value);
    void setTopScrollEdgeEffect(View view, String value);
    void setLeftScrollEdgeEffect(View view, String value);
    void setRightScrollEdgeEffect(View view, String value);
}
