/*
 * Each setter applies one prop value to the given view; the two list props arrive as React Native
 * readable arrays, not Java lists.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface ViewGroupDelegate {
    void setModuleId(View view, int value);
    void setPointerEvents(View view, String value);
    void setVirtualChildren(View view, ReadableArray value);
    void setHandlerTags(View view, ReadableArray value);
}
