/*
 * Each setter takes the target view and one value; here color arrives as a String, not an Integer.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface ActivityIndicatorDelegate {
    void setSize(View view, int value);
    void setColor(View view, String value);
    void setDisabled(View view, boolean value);
}
