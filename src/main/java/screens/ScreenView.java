/*
 * Keeps plain public flags and a fragment reference for other code to set, plus a private activity
 * state behind accessors. Two helpers work from the view itself: one finds the surface's event
 * dispatcher by the view's id, and the other drops the view's layer once a transition ends.
 */
package screens;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

/**
 * A screen of a native stack: its React surface's event dispatcher, whether a transition runs on
 * it, and how it closes when shown as a sheet.
 */
public class ScreenView extends FrameLayout {
    public boolean isTransitioning;
    public boolean isPendingTransition;
    /** Shown as a sheet: whether a touch outside it closes it, and the fragment that shows it. */
    public boolean sheetClosesOnTouchOutside;
    /**
     * Typed as Object, so callers cast it to whatever fragment type they expect.
     */
    public Object fragment;
    private ActivityState activityState;

    public ScreenView(Context context) {
        super(context);
    }

    /** Where the screen stands in its stack, or null before it is placed. */
    public ActivityState getActivityState() {
        return activityState;
    }

    public void setActivityState(ActivityState state) {
        activityState = state;
    }

    /** The dispatcher of the React surface that the screen belongs to, or null outside one. */
    public EventDispatcher getReactEventDispatcher() {
        Context context = getContext();
        // Only a view created with a ReactContext can look up a dispatcher; a view created with
        // any other Context gets null.
        if (!(context instanceof ReactContext)) {
            return null;
        }
        // The view's id serves as its React tag in this lookup.
        return UIManagerHelper.getEventDispatcherForReactTag((ReactContext) context, getId());
    }

    /** Ends the screen's transition: the layer that it animated on is dropped. */
    public static void finishTransition(ScreenView view) {
        // Setting LAYER_TYPE_NONE releases any hardware or software layer the view had, and it has
        // no effect when no layer was set.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
