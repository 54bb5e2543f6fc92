/*
 * highlightElements and highlightTraceUpdates each take the view and one ReadableArray;
 * clearElementsHighlights takes only the view.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface HighlightDelegate {
    void highlightElements(View view, ReadableArray value);
    void highlightTraceUpdates(View view, ReadableArray value);
    void clearElementsHighlights(View view);
}
