/*
 * Each setter takes the target view and one value. Supported orientations come as one
 * ReadableArray, the identifier as an int, presentation style and animation type as strings, and
 * the rest as boolean flags.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface ModalScreenDelegate {
    void setPresentationStyle(View view, String value);
    void setSupportedOrientations(View view, ReadableArray value);
    void setTransparent(View view, boolean value);
    void setIdentifier(View view, int value);
    void setStatusBarTranslucent(View view, boolean value);
    void setAllowSwipeDismissal(View view, boolean value);
    void setAnimated(View view, boolean value);
    void setVisible(View view, boolean value);
    void setNavigationBarTranslucent(View view, boolean value);
    void setHardwareAccelerated(View view, boolean value);
    void setAnimationType(View view, String value);
}
