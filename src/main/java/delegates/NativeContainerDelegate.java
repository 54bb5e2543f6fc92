/*
 * One setter; its color is a boxed Integer, so null may be passed.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface NativeContainerDelegate {
    void setNativeContainerBackgroundColor(View view, Integer value);
}
