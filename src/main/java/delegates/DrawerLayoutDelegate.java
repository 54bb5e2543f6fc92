/*
 * Setters take the view and one value, with colors and drawer width boxed so they may be null;
 * closeDrawer and openDrawer take only the view.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface DrawerLayoutDelegate {
    void setStatusBarBackgroundColor(View view, Integer value);
    void setDrawerBackgroundColor(View view, Integer value);
    void setKeyboardDismissMode(View view, String value);
    void setDrawerWidth(View view, Float value);
    void setDrawerPosition(View view, String value);
    void setDrawerLockMode(View view, String value);
    void closeDrawer(View view);
    void openDrawer(View view);
}
