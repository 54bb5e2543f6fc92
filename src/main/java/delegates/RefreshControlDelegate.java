/*
 * Setters take the view and one value: colors as a ReadableArray, the background color as a
 * nullable Integer, the view offset as a float and size as a string.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface RefreshControlDelegate {
    void setEnabled(View view, boolean value);
    void setColors(View view, ReadableArray value);
    void setProgressBackgroundColor(View view, Integer value);
    void setProgressViewOffset(View view, float value);
    void setRefreshing(View view, boolean value);
    void setSize(View view, String value);
    void setNativeRefreshing(View view, boolean value);
}
