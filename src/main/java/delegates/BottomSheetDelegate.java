/*
 * Each setter takes the target view and one value: indices as int, corner radius as float, the
 * background color as a boxed Integer that may be null, and the detents as one ReadableArray.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface BottomSheetDelegate {
    void setLargestUndimmedDetentIndex(View view, int value);
    void setIsOpen(View view, boolean value);
    void setPreferredCornerRadius(View view, float value);
    void setPreventNativeDismiss(View view, boolean value);
    void setPrefersScrollingExpandsWhenScrolledToEdge(View view, boolean value);
    void setNativeContainerBackgroundColor(View view, Integer value);
    void setPrefersGrabberVisible(View view, boolean value);
    void setDetents(View view, ReadableArray value);
    void setInitialDetentIndex(View view, int value);
}
