/*
 * Sends a host view's insets to React Native's UIManagerModule as padding. It runs as a
 * GuardedRunnable, so an exception thrown in runGuarded goes to the React context's exception
 * handler instead of escaping run.
 */
package app.insets;

import androidx.core.graphics.Insets;

import com.facebook.react.bridge.GuardedRunnable;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;

public final class InsetsPaddingRunnable extends GuardedRunnable {
    public final InsetsHostView view;
    public final Insets insets;

    public InsetsPaddingRunnable(InsetsHostView view, Insets insets, ThemedReactContext reactContext) {
        super(reactContext);
        this.view = view;
        this.insets = insets;
    }

    @Override
    public final void runGuarded() {
        InsetsHostView v = this.view;
        // The context is read from the view when the runnable executes, not taken from the one
        // passed to the constructor.
        ThemedReactContext reactContext = v.getReactContext();
        UIManagerModule uiManagerModule =
                reactContext.getReactApplicationContext().getNativeModule(UIManagerModule.class);
        // If no UIManagerModule is registered, the update is skipped without error.
        if (uiManagerModule != null) {
            int viewId = v.getId();
            Insets ins = this.insets;
            // The argument order is top, left, bottom, right, which is not the Insets field order
            // of left, top, right, bottom.
            uiManagerModule.updateInsetsPadding(viewId, ins.top, ins.left, ins.bottom, ins.right);
        }
    }
}
