/*
 * Every setter takes the target view and one prop value. Colors are boxed Integer, so a caller may
 * pass null, while sheet detent indexes, elevation and transition duration are primitive int and
 * always carry a number. The four scroll edge effects, one per side, are strings set by separate
 * calls, so each side can change alone.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface ScreenDelegate {
    void setSynchronousShadowStateUpdatesEnabled(View view, boolean value);
    void setBottomScrollEdgeEffect(View view, String value);
    void setHomeIndicatorHidden(View view, boolean value);
    void setTopScrollEdgeEffect(View view, String value);
    void setGestureEnabled(View view, boolean value);
    void setLeftScrollEdgeEffect(View view, String value);
    void setHideKeyboardOnSwipe(View view, boolean value);
    void setRightScrollEdgeEffect(View view, String value);
    void setSheetCornerRadius(View view, float value);
    void setNavigationBarHidden(View view, boolean value);
    void setStatusBarTranslucent(View view, boolean value);
    void setStackPresentation(View view, String value);
    /**
     * activityState arrives as a float, not as an int or a string.
     */
    void setActivityState(View view, float value);
    void setStatusBarColor(View view, Integer value);
    void setStatusBarStyle(View view, String value);
    void setFullScreenSwipeShadowEnabled(View view, boolean value);
    void setStackAnimation(View view, String value);
    void setNavigationBarColor(View view, Integer value);
    void setScreenId(View view, String value);
    void setSheetInitialDetent(View view, int value);
    /**
     * Allowed detents come as one ReadableArray; the initial and largest undimmed detents are int
     * indexes, each set by its own call.
     */
    void setSheetAllowedDetents(View view, ReadableArray value);
    void setReplaceAnimation(View view, String value);
    /**
     * preventNativeDismiss is a boolean here too, as on the screen activity and bottom sheet
     * delegates.
     */
    void setPreventNativeDismiss(View view, boolean value);
    void setStatusBarHidden(View view, boolean value);
    /**
     * Unlike gestureEnabled, fullScreenSwipeEnabled is a string, not a boolean.
     */
    void setFullScreenSwipeEnabled(View view, String value);
    /**
     * The response distance arrives as one ReadableMap rather than through a call per edge.
     */
    void setGestureResponseDistance(View view, ReadableMap value);
    void setScreenOrientation(View view, String value);
    void setSheetLargestUndimmedDetent(View view, int value);
    void setTransitionDuration(View view, int value);
    void setSheetShouldOverflowTopInset(View view, boolean value);
    void setSwipeDirection(View view, String value);
    void setCustomAnimationOnSwipe(View view, boolean value);
    void setNavigationBarTranslucent(View view, boolean value);
    void setSheetElevation(View view, int value);
    void setSheetDefaultResizeAnimationEnabled(View view, boolean value);
    void setSheetGrabberVisible(View view, boolean value);
    void setStatusBarAnimation(View view, String value);
    void setNativeBackButtonDismissalEnabled(View view, boolean value);
    void setAndroidResetScreenShadowStateOnOrientationChangeEnabled(View view, boolean value);
    void setSheetExpandsWhenScrolledToEdge(View view, boolean value);
}
