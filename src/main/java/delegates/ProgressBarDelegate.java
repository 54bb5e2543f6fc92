/*
 * Progress arrives as a double and color as a boxed Integer that may be null; indeterminate and
 * animating are separate booleans.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface ProgressBarDelegate {
    void setProgress(View view, double value);
    void setTestID(View view, String value);
    void setTypeAttr(View view, String value);
    void setColor(View view, Integer value);
    void setIndeterminate(View view, boolean value);
    void setAnimating(View view, boolean value);
    void setStyleAttr(View view, String value);
}
