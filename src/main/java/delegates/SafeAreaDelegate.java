/*
 * Edges arrive as one ReadableMap and the inset type as a string, each set on the given view.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableMap;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface SafeAreaDelegate {
    void setInsetType(View view, String value);
    void setEdges(View view, ReadableMap value);
}
