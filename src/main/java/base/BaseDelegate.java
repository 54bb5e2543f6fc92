/*
 * Passes the view manager to React Native's delegate and keeps the same object as viewManager for
 * subclasses to read.
 */
package base;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

/**
 * The base of the app's view manager delegates: React Native's own, which sets the props and runs
 * the commands that every view has, with its view manager under the name that the delegates read.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseDelegate extends BaseViewManagerDelegate {
    // Final, and set once in the constructor.
    protected final BaseViewManager viewManager;

    public BaseDelegate(BaseViewManager viewManager) {
        super(viewManager);
        this.viewManager = viewManager;
    }
}
