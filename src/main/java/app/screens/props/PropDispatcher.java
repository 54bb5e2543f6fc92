/*
 * Routes React Native view property updates and view commands to typed setter and command methods,
 * picked by an integer kind fixed at construction. setProperty switches on kind, then on the
 * property name. It casts the shared view manager to the delegate interface for that kind,
 * converts the raw Object value (boxed Double numbers, Boolean flags, strings, ReadableArray or
 * ReadableMap, colors) with a per-property default for null, and calls the matching setter. Names
 * a kind does not match, and kinds with no branch, fall back to BaseDelegate.setProperty.
 * receiveCommand uses the same kind switch for commands and reads arguments by position from the
 * ReadableArray; only kinds without a branch reach the base implementation.
 */
package app.screens.props;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;

import base.BaseDelegate;
import delegates.ActivityIndicatorDelegate;
import delegates.AdViewDelegate;
import delegates.AppBarDelegate;
import delegates.BarButtonDelegate;
import delegates.BottomSheetDelegate;
import delegates.CollapseToolbarDelegate;
import delegates.DrawerLayoutDelegate;
import delegates.HeaderDelegate;
import delegates.HighlightDelegate;
import delegates.LinearGradientDelegate;
import delegates.ModalScreenDelegate;
import delegates.ModuleDelegate;
import delegates.NativeAdDelegate;
import delegates.NativeContainerDelegate;
import delegates.ProgressBarDelegate;
import delegates.RefreshControlDelegate;
import delegates.SafeAreaDelegate;
import delegates.ScreenActivityDelegate;
import delegates.ScreenDelegate;
import delegates.SearchBarDelegate;
import delegates.SwitchDelegate;
import delegates.TabBarDelegate;
import delegates.ViewDelegate;
import delegates.ViewGroupDelegate;
import delegates.WebViewDelegate;

/**
 * Keeps no state of its own beyond kind; the view manager it casts is the one held by
 * BaseDelegate. Because the casts happen on every call, a manager that does not implement the
 * interface for its kind fails with ClassCastException on the first matched prop or command, not
 * at construction.
 */
public final class PropDispatcher extends BaseDelegate {

	// Selects which view manager interface props and commands are dispatched to.
	private final int kind;

	/**
	 * The caller must pair the manager with the kind whose delegate interface it implements: for
	 * example kind 9 needs a WebViewDelegate and kind 25 a SearchBarDelegate. Every dispatch reads
	 * the manager back from the inherited viewManager field, so the pairing cannot change after
	 * this constructor runs.
	 */
	public PropDispatcher(BaseViewManager viewManager, int kind) {
		super(viewManager);
		this.kind = kind;
	}

	/**
	 * Handles kind 20 through ScreenDelegate setters. Booleans are unboxed from Boolean, numbers
	 * arrive as Double and are narrowed to float or truncated to int, and strings, arrays and maps
	 * pass through unchanged. A null value is swapped for a per-property default rather than
	 * forwarded, except for the plain String, ReadableArray and ReadableMap casts, which keep
	 * null.
	 */
	private void applyScreenProp(View view, String name, Object value) {
		BaseViewManager vm = super.viewManager;
		switch (name) {
			// The (boolean) cast on an Object casts to Boolean and then unboxes, so a non-Boolean
			// value throws ClassCastException. Null becomes the default written after the colon,
			// which is true here and false for most other flags in this switch.
			case "synchronousShadowStateUpdatesEnabled": ((ScreenDelegate) vm).setSynchronousShadowStateUpdatesEnabled(view, value != null ? (boolean) value : true); return;
			case "bottomScrollEdgeEffect": ((ScreenDelegate) vm).setBottomScrollEdgeEffect(view, (String) value); return;
			case "homeIndicatorHidden": ((ScreenDelegate) vm).setHomeIndicatorHidden(view, value != null ? (boolean) value : false); return;
			case "topScrollEdgeEffect": ((ScreenDelegate) vm).setTopScrollEdgeEffect(view, (String) value); return;
			case "gestureEnabled": ((ScreenDelegate) vm).setGestureEnabled(view, value != null ? (boolean) value : true); return;
			case "leftScrollEdgeEffect": ((ScreenDelegate) vm).setLeftScrollEdgeEffect(view, (String) value); return;
			case "hideKeyboardOnSwipe": ((ScreenDelegate) vm).setHideKeyboardOnSwipe(view, value != null ? (boolean) value : false); return;
			case "rightScrollEdgeEffect": ((ScreenDelegate) vm).setRightScrollEdgeEffect(view, (String) value); return;
			// floatValue narrows the Double: 16.0 becomes 16f, and a null value becomes -1f. A
			// value that is not a Double throws ClassCastException at the cast.
			case "sheetCornerRadius": ((ScreenDelegate) vm).setSheetCornerRadius(view, value != null ? ((Double) value).floatValue() : -1); return;
			case "navigationBarHidden": ((ScreenDelegate) vm).setNavigationBarHidden(view, value != null ? (boolean) value : false); return;
			case "statusBarTranslucent": ((ScreenDelegate) vm).setStatusBarTranslucent(view, value != null ? (boolean) value : false); return;
			case "stackPresentation": ((ScreenDelegate) vm).setStackPresentation(view, (String) value); return;
			// Same Double-to-float path as sheetCornerRadius: 2.0 becomes 2f, and null becomes
			// -1f.
			case "activityState": ((ScreenDelegate) vm).setActivityState(view, value != null ? ((Double) value).floatValue() : -1); return;
			// ColorPropConverter turns the raw value into a color Integer, resolved against the
			// view's Context; the other color props in this class use the same call.
			case "statusBarColor": ((ScreenDelegate) vm).setStatusBarColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
			case "statusBarStyle": ((ScreenDelegate) vm).setStatusBarStyle(view, value != null ? (String) value : null); return;
			case "fullScreenSwipeShadowEnabled": ((ScreenDelegate) vm).setFullScreenSwipeShadowEnabled(view, value != null ? (boolean) value : true); return;
			case "stackAnimation": ((ScreenDelegate) vm).setStackAnimation(view, (String) value); return;
			case "navigationBarColor": ((ScreenDelegate) vm).setNavigationBarColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
			// Null is replaced with an empty string, so setScreenId never receives null from this
			// path; a non-String value throws ClassCastException.
			case "screenId": ((ScreenDelegate) vm).setScreenId(view, value == null ? "" : (String) value); return;
			// intValue truncates toward zero: 1.9 becomes 1 and -0.5 becomes 0; null becomes 0.
			case "sheetInitialDetent": ((ScreenDelegate) vm).setSheetInitialDetent(view, value != null ? ((Double) value).intValue() : 0); return;
			// The array is cast but not copied or checked, so a null value reaches the setter as
			// null.
			case "sheetAllowedDetents": ((ScreenDelegate) vm).setSheetAllowedDetents(view, (ReadableArray) value); return;
			case "replaceAnimation": ((ScreenDelegate) vm).setReplaceAnimation(view, (String) value); return;
			case "preventNativeDismiss": ((ScreenDelegate) vm).setPreventNativeDismiss(view, value != null ? (boolean) value : false); return;
			case "statusBarHidden": ((ScreenDelegate) vm).setStatusBarHidden(view, value != null ? (boolean) value : false); return;
			case "fullScreenSwipeEnabled": ((ScreenDelegate) vm).setFullScreenSwipeEnabled(view, (String) value); return;
			case "gestureResponseDistance": ((ScreenDelegate) vm).setGestureResponseDistance(view, (ReadableMap) value); return;
			case "screenOrientation": ((ScreenDelegate) vm).setScreenOrientation(view, value != null ? (String) value : null); return;
			case "sheetLargestUndimmedDetent": ((ScreenDelegate) vm).setSheetLargestUndimmedDetent(view, value != null ? ((Double) value).intValue() : -1); return;
			// The null test is written the other way round here but has the same effect: null
			// gives 500, and 350.0 gives 350.
			case "transitionDuration": ((ScreenDelegate) vm).setTransitionDuration(view, value == null ? 500 : ((Double) value).intValue()); return;
			case "sheetShouldOverflowTopInset": ((ScreenDelegate) vm).setSheetShouldOverflowTopInset(view, value != null ? (boolean) value : false); return;
			case "swipeDirection": ((ScreenDelegate) vm).setSwipeDirection(view, (String) value); return;
			case "customAnimationOnSwipe": ((ScreenDelegate) vm).setCustomAnimationOnSwipe(view, value != null ? (boolean) value : false); return;
			case "navigationBarTranslucent": ((ScreenDelegate) vm).setNavigationBarTranslucent(view, value != null ? (boolean) value : false); return;
			// Unlike the other detent and elevation props, null here maps to 24; 8.0 becomes 8.
			case "sheetElevation": ((ScreenDelegate) vm).setSheetElevation(view, value != null ? ((Double) value).intValue() : 24); return;
			case "sheetDefaultResizeAnimationEnabled": ((ScreenDelegate) vm).setSheetDefaultResizeAnimationEnabled(view, value != null ? (boolean) value : true); return;
			case "sheetGrabberVisible": ((ScreenDelegate) vm).setSheetGrabberVisible(view, value != null ? (boolean) value : false); return;
			case "statusBarAnimation": ((ScreenDelegate) vm).setStatusBarAnimation(view, value != null ? (String) value : null); return;
			case "nativeBackButtonDismissalEnabled": ((ScreenDelegate) vm).setNativeBackButtonDismissalEnabled(view, value != null ? (boolean) value : false); return;
			case "androidResetScreenShadowStateOnOrientationChangeEnabled": ((ScreenDelegate) vm).setAndroidResetScreenShadowStateOnOrientationChangeEnabled(view, value != null ? (boolean) value : true); return;
			case "sheetExpandsWhenScrolledToEdge": ((ScreenDelegate) vm).setSheetExpandsWhenScrolledToEdge(view, value != null ? (boolean) value : false); return;
		}
		// Reached only when no case matched; every matched case returns first, so a prop is never
		// applied twice.
		super.setProperty(view, name, value);
	}

	/**
	 * Handles kind 21 through HeaderDelegate setters, with the same conversion rules as
	 * applyScreenProp. Some names, such as hidden, title and backgroundColor, also appear for
	 * other kinds, but here they go only to the HeaderDelegate methods.
	 */
	private void applyNavigationBarProp(View view, String name, Object value) {
		BaseViewManager vm = super.viewManager;
		switch (name) {
			case "synchronousShadowStateUpdatesEnabled": ((HeaderDelegate) vm).setSynchronousShadowStateUpdatesEnabled(view, value != null ? (boolean) value : true); return;
			case "consumeLeftInset": ((HeaderDelegate) vm).setConsumeLeftInset(view, value != null ? (boolean) value : false); return;
			case "userInterfaceStyle": ((HeaderDelegate) vm).setUserInterfaceStyle(view, (String) value); return;
			case "translucent": ((HeaderDelegate) vm).setTranslucent(view, value != null ? (boolean) value : false); return;
			// Color props go through ColorPropConverter with the view's Context instead of being
			// cast directly.
			case "titleColor": ((HeaderDelegate) vm).setTitleColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
			case "blurEffect": ((HeaderDelegate) vm).setBlurEffect(view, (String) value); return;
			case "largeTitleColor": ((HeaderDelegate) vm).setLargeTitleColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
			case "titleFontFamily": ((HeaderDelegate) vm).setTitleFontFamily(view, value != null ? (String) value : null); return;
			case "disableBackButtonMenu": ((HeaderDelegate) vm).setDisableBackButtonMenu(view, value != null ? (boolean) value : false); return;
			case "titleFontWeight": ((HeaderDelegate) vm).setTitleFontWeight(view, value != null ? (String) value : null); return;
			case "hidden": ((HeaderDelegate) vm).setHidden(view, value != null ? (boolean) value : false); return;
			// Font sizes are truncated to int and default to 0 when null: 17.5 becomes 17.
			case "largeTitleFontSize": ((HeaderDelegate) vm).setLargeTitleFontSize(view, value != null ? ((Double) value).intValue() : 0); return;
			case "backButtonDisplayMode": ((HeaderDelegate) vm).setBackButtonDisplayMode(view, (String) value); return;
			// Null leaves the back title visible, because the default is true rather than false.
			case "backTitleVisible": ((HeaderDelegate) vm).setBackTitleVisible(view, value != null ? (boolean) value : true); return;
			case "direction": ((HeaderDelegate) vm).setDirection(view, (String) value); return;
			case "largeTitleBackgroundColor": ((HeaderDelegate) vm).setLargeTitleBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
			case "legacyTopInsetBehavior": ((HeaderDelegate) vm).setLegacyTopInsetBehavior(view, value != null ? (boolean) value : false); return;
			case "backButtonInCustomView": ((HeaderDelegate) vm).setBackButtonInCustomView(view, value != null ? (boolean) value : false); return;
			case "consumeTopInset": ((HeaderDelegate) vm).setConsumeTopInset(view, value != null ? (boolean) value : false); return;
			case "largeTitleFontFamily": ((HeaderDelegate) vm).setLargeTitleFontFamily(view, value != null ? (String) value : null); return;
			case "color": ((HeaderDelegate) vm).setColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
			case "title": ((HeaderDelegate) vm).setTitle(view, value != null ? (String) value : null); return;
			case "backTitleFontSize": ((HeaderDelegate) vm).setBackTitleFontSize(view, value != null ? ((Double) value).intValue() : 0); return;
			case "backTitleFontFamily": ((HeaderDelegate) vm).setBackTitleFontFamily(view, value != null ? (String) value : null); return;
			case "hideShadow": ((HeaderDelegate) vm).setHideShadow(view, value != null ? (boolean) value : false); return;
			case "largeTitleFontWeight": ((HeaderDelegate) vm).setLargeTitleFontWeight(view, value != null ? (String) value : null); return;
			// The left and right button item lists pass through as ReadableArray without
			// inspection; null stays null.
			case "headerRightBarButtonItems": ((HeaderDelegate) vm).setHeaderRightBarButtonItems(view, (ReadableArray) value); return;
			case "consumeRightInset": ((HeaderDelegate) vm).setConsumeRightInset(view, value != null ? (boolean) value : false); return;
			case "hideBackButton": ((HeaderDelegate) vm).setHideBackButton(view, value != null ? (boolean) value : false); return;
			case "headerLeftBarButtonItems": ((HeaderDelegate) vm).setHeaderLeftBarButtonItems(view, (ReadableArray) value); return;
			case "backgroundColor": ((HeaderDelegate) vm).setBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
			case "backTitle": ((HeaderDelegate) vm).setBackTitle(view, value != null ? (String) value : null); return;
			case "consumeBottomInset": ((HeaderDelegate) vm).setConsumeBottomInset(view, value != null ? (boolean) value : false); return;
			case "titleFontSize": ((HeaderDelegate) vm).setTitleFontSize(view, value != null ? ((Double) value).intValue() : 0); return;
			case "largeTitleHideShadow": ((HeaderDelegate) vm).setLargeTitleHideShadow(view, value != null ? (boolean) value : false); return;
			case "largeTitle": ((HeaderDelegate) vm).setLargeTitle(view, value != null ? (boolean) value : false); return;
			case "topInsetEnabled": ((HeaderDelegate) vm).setTopInsetEnabled(view, value != null ? (boolean) value : false); return;
		}
		// Unmatched header props are handed to the base implementation, mirroring the other
		// helpers.
		super.setProperty(view, name, value);
	}

	/**
	 * Handles kind 26 through AppBarDelegate setters. Each scroll flag is its own boolean prop
	 * that defaults to false when null, and the three back-button tint colors are converted one by
	 * one.
	 */
	private void applyAppBarProp(View view, String name, Object value) {
		BaseViewManager vm = super.viewManager;
		switch (name) {
			case "transparent": ((AppBarDelegate) vm).setTransparent(view, value != null ? (boolean) value : false); return;
			case "backButtonHidden": ((AppBarDelegate) vm).setBackButtonHidden(view, value != null ? (boolean) value : false); return;
			case "scrollFlagSnap": ((AppBarDelegate) vm).setScrollFlagSnap(view, value != null ? (boolean) value : false); return;
			case "scrollFlagScroll": ((AppBarDelegate) vm).setScrollFlagScroll(view, value != null ? (boolean) value : false); return;
			case "hidden": ((AppBarDelegate) vm).setHidden(view, value != null ? (boolean) value : false); return;
			case "backButtonDrawableIconResourceName": ((AppBarDelegate) vm).setBackButtonDrawableIconResourceName(view, value != null ? (String) value : null); return;
			case "scrollFlagExitUntilCollapsed": ((AppBarDelegate) vm).setScrollFlagExitUntilCollapsed(view, value != null ? (boolean) value : false); return;
			case "scrollFlagEnterAlways": ((AppBarDelegate) vm).setScrollFlagEnterAlways(view, value != null ? (boolean) value : false); return;
			case "backButtonTintColorNormal": ((AppBarDelegate) vm).setBackButtonTintColorNormal(view, ColorPropConverter.getColor(value, view.getContext())); return;
			case "type": ((AppBarDelegate) vm).setType(view, (String) value); return;
			case "title": ((AppBarDelegate) vm).setTitle(view, value != null ? (String) value : null); return;
			case "toolbarMenuGroupDividerEnabled": ((AppBarDelegate) vm).setToolbarMenuGroupDividerEnabled(view, value != null ? (boolean) value : false); return;
			case "backButtonTintColorFocused": ((AppBarDelegate) vm).setBackButtonTintColorFocused(view, ColorPropConverter.getColor(value, view.getContext())); return;
			case "scrollFlagEnterAlwaysCollapsed": ((AppBarDelegate) vm).setScrollFlagEnterAlwaysCollapsed(view, value != null ? (boolean) value : false); return;
			case "backButtonTintColorPressed": ((AppBarDelegate) vm).setBackButtonTintColorPressed(view, ColorPropConverter.getColor(value, view.getContext())); return;
			// The icon resource description is forwarded as a ReadableMap without reading any
			// keys.
			case "backButtonImageIconResource": ((AppBarDelegate) vm).setBackButtonImageIconResource(view, (ReadableMap) value); return;
			// Wrapping the value in DynamicFromObject lets the setter check its runtime type (for
			// example map or array) and read it accordingly, instead of this class choosing a
			// cast.
			case "toolbarMenu": ((AppBarDelegate) vm).setToolbarMenu(view, new DynamicFromObject(value)); return;
		}
		super.setProperty(view, name, value);
	}

	/**
	 * Handles kind 27 with two String props; any other name goes to the base implementation.
	 */
	private void applyCollapseProp(View view, String name, Object value) {
		BaseViewManager vm = super.viewManager;
		switch (name) {
			case "type": ((CollapseToolbarDelegate) vm).setType(view, (String) value); return;
			case "collapseMode": ((CollapseToolbarDelegate) vm).setCollapseMode(view, (String) value); return;
		}
		super.setProperty(view, name, value);
	}

	/**
	 * Handles kind 29 through ScreenActivityDelegate setters.
	 */
	private void applyActivityProp(View view, String name, Object value) {
		BaseViewManager vm = super.viewManager;
		switch (name) {
			case "preventNativeDismiss": ((ScreenActivityDelegate) vm).setPreventNativeDismiss(view, value != null ? (boolean) value : false); return;
			// Unlike screenId in applyScreenProp, a null screenKey stays null instead of becoming
			// an empty string.
			case "screenKey": ((ScreenActivityDelegate) vm).setScreenKey(view, value == null ? null : (String) value); return;
			case "activityMode": ((ScreenActivityDelegate) vm).setActivityMode(view, (String) value); return;
		}
		super.setProperty(view, name, value);
	}

	/**
	 * Dispatches one prop update. The outer switch picks the delegate interface by kind, the inner
	 * switch picks the setter by name, and every case body returns, so the final base call runs
	 * only for kinds with no case.
	 */
	@Override
	public void setProperty(View view, String name, Object value) {
		switch (this.kind) {
			// Kind 0 (ActivityIndicatorDelegate): color is cast to String here and not passed
			// through ColorPropConverter, unlike the color props of other kinds.
			case 0: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					// Double size truncated to int; null becomes 0.
					case "size": ((ActivityIndicatorDelegate) vm).setSize(view, value != null ? ((Double) value).intValue() : 0); return;
					case "color": ((ActivityIndicatorDelegate) vm).setColor(view, (String) value); return;
					case "disabled": ((ActivityIndicatorDelegate) vm).setDisabled(view, value != null ? (boolean) value : false); return;
				}
				// Unknown names for this kind go to the base class, and the return that follows
				// keeps the trailing base call from running a second time.
				super.setProperty(view, name, value);
				return;
			}
			case 1: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "statusBarBackgroundColor": ((DrawerLayoutDelegate) vm).setStatusBarBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "drawerBackgroundColor": ((DrawerLayoutDelegate) vm).setDrawerBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "keyboardDismissMode": ((DrawerLayoutDelegate) vm).setKeyboardDismissMode(view, (String) value); return;
					// Mixing a float with null makes the conditional's type Float, so a null value
					// stays null instead of becoming a number; 280.0 becomes 280f.
					case "drawerWidth": ((DrawerLayoutDelegate) vm).setDrawerWidth(view, value != null ? ((Double) value).floatValue() : null); return;
					case "drawerPosition": ((DrawerLayoutDelegate) vm).setDrawerPosition(view, (String) value); return;
					case "drawerLockMode": ((DrawerLayoutDelegate) vm).setDrawerLockMode(view, (String) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			case 2: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					// The (double) cast expects a Double and unboxes it; 0.75 passes unchanged,
					// null becomes 0, and an Integer would throw ClassCastException.
					case "progress": ((ProgressBarDelegate) vm).setProgress(view, value == null ? 0 : (double) value); return;
					// Null is replaced with an empty string so the setter never receives null for
					// testID.
					case "testID": ((ProgressBarDelegate) vm).setTestID(view, value == null ? "" : (String) value); return;
					case "typeAttr": ((ProgressBarDelegate) vm).setTypeAttr(view, value != null ? (String) value : null); return;
					case "color": ((ProgressBarDelegate) vm).setColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "indeterminate": ((ProgressBarDelegate) vm).setIndeterminate(view, value != null ? (boolean) value : false); return;
					// Null defaults to true here, while indeterminate in the line above defaults
					// to false.
					case "animating": ((ProgressBarDelegate) vm).setAnimating(view, value != null ? (boolean) value : true); return;
					case "styleAttr": ((ProgressBarDelegate) vm).setStyleAttr(view, value != null ? (String) value : null); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			case 3: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "enabled": ((RefreshControlDelegate) vm).setEnabled(view, value != null ? (boolean) value : true); return;
					case "colors": ((RefreshControlDelegate) vm).setColors(view, (ReadableArray) value); return;
					case "progressBackgroundColor": ((RefreshControlDelegate) vm).setProgressBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					// The double cast then float cast narrows the value: 12.5 becomes 12.5f, and
					// null becomes 0.
					case "progressViewOffset": ((RefreshControlDelegate) vm).setProgressViewOffset(view, value != null ? (float) (double) value : 0); return;
					case "refreshing": ((RefreshControlDelegate) vm).setRefreshing(view, value != null ? (boolean) value : false); return;
					case "size": ((RefreshControlDelegate) vm).setSize(view, (String) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			case 4: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "thumbColor": ((SwitchDelegate) vm).setThumbColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "enabled": ((SwitchDelegate) vm).setEnabled(view, value != null ? (boolean) value : true); return;
					case "trackTintColor": ((SwitchDelegate) vm).setTrackTintColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					// on and value are separate props with separate setters; each defaults to
					// false when null and neither one sets the other here.
					case "on": ((SwitchDelegate) vm).setOn(view, value != null ? (boolean) value : false); return;
					case "value": ((SwitchDelegate) vm).setValue(view, value != null ? (boolean) value : false); return;
					case "disabled": ((SwitchDelegate) vm).setDisabled(view, value != null ? (boolean) value : false); return;
					case "trackColorForFalse": ((SwitchDelegate) vm).setTrackColorForFalse(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "thumbTintColor": ((SwitchDelegate) vm).setThumbTintColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "trackColorForTrue": ((SwitchDelegate) vm).setTrackColorForTrue(view, ColorPropConverter.getColor(value, view.getContext())); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			case 5: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "adFormat": ((AdViewDelegate) vm).setAdFormat(view, value != null ? (String) value : null); return;
					// The extra-parameter lists are forwarded as ReadableArray; their contents are
					// not checked here.
					case "boolLocalExtraParameters": ((AdViewDelegate) vm).setBoolLocalExtraParameters(view, (ReadableArray) value); return;
					case "loadOnMount": ((AdViewDelegate) vm).setLoadOnMount(view, value != null ? (boolean) value : true); return;
					case "adUnitId": ((AdViewDelegate) vm).setAdUnitId(view, value != null ? (String) value : null); return;
					// adViewId stays a double rather than being truncated; null becomes 0.
					case "adViewId": ((AdViewDelegate) vm).setAdViewId(view, value == null ? 0 : (double) value); return;
					case "customData": ((AdViewDelegate) vm).setCustomData(view, value != null ? (String) value : null); return;
					case "extraParameters": ((AdViewDelegate) vm).setExtraParameters(view, (ReadableArray) value); return;
					// adaptiveBannerEnabled, autoRefresh and loadOnMount all default to true when
					// null.
					case "adaptiveBannerEnabled": ((AdViewDelegate) vm).setAdaptiveBannerEnabled(view, value != null ? (boolean) value : true); return;
					case "autoRefresh": ((AdViewDelegate) vm).setAutoRefresh(view, value != null ? (boolean) value : true); return;
					case "strLocalExtraParameters": ((AdViewDelegate) vm).setStrLocalExtraParameters(view, (ReadableArray) value); return;
					case "placement": ((AdViewDelegate) vm).setPlacement(view, value != null ? (String) value : null); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 6 (NativeAdDelegate) shares several prop names with kind 5 but casts to a
			// different interface, so the kind picks which setter family runs.
			case 6: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "boolLocalExtraParameters": ((NativeAdDelegate) vm).setBoolLocalExtraParameters(view, (ReadableArray) value); return;
					case "adUnitId": ((NativeAdDelegate) vm).setAdUnitId(view, value != null ? (String) value : null); return;
					case "customData": ((NativeAdDelegate) vm).setCustomData(view, value != null ? (String) value : null); return;
					case "extraParameters": ((NativeAdDelegate) vm).setExtraParameters(view, (ReadableArray) value); return;
					case "strLocalExtraParameters": ((NativeAdDelegate) vm).setStrLocalExtraParameters(view, (ReadableArray) value); return;
					case "placement": ((NativeAdDelegate) vm).setPlacement(view, value != null ? (String) value : null); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 7 has no case in this switch, so its props fall through to the base call at the
			// end of the method; it is handled only in receiveCommand.
			case 8: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "presentationStyle": ((ModalScreenDelegate) vm).setPresentationStyle(view, (String) value); return;
					case "supportedOrientations": ((ModalScreenDelegate) vm).setSupportedOrientations(view, (ReadableArray) value); return;
					case "transparent": ((ModalScreenDelegate) vm).setTransparent(view, value != null ? (boolean) value : false); return;
					// identifier is truncated to int: 3.0 becomes 3; null becomes 0.
					case "identifier": ((ModalScreenDelegate) vm).setIdentifier(view, value != null ? ((Double) value).intValue() : 0); return;
					case "statusBarTranslucent": ((ModalScreenDelegate) vm).setStatusBarTranslucent(view, value != null ? (boolean) value : false); return;
					case "allowSwipeDismissal": ((ModalScreenDelegate) vm).setAllowSwipeDismissal(view, value != null ? (boolean) value : false); return;
					case "animated": ((ModalScreenDelegate) vm).setAnimated(view, value != null ? (boolean) value : false); return;
					case "visible": ((ModalScreenDelegate) vm).setVisible(view, value != null ? (boolean) value : false); return;
					case "navigationBarTranslucent": ((ModalScreenDelegate) vm).setNavigationBarTranslucent(view, value != null ? (boolean) value : false); return;
					case "hardwareAccelerated": ((ModalScreenDelegate) vm).setHardwareAccelerated(view, value != null ? (boolean) value : false); return;
					case "animationType": ((ModalScreenDelegate) vm).setAnimationType(view, (String) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 9 maps the largest set of names, all to WebViewDelegate. Booleans default to
			// either true or false per prop, so a null does not always disable a feature: for
			// example javaScriptEnabled and cacheEnabled default to true.
			case 9: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "allowFileAccessFromFileURLs": ((WebViewDelegate) vm).setAllowFileAccessFromFileURLs(view, value != null ? (boolean) value : false); return;
					case "sharedCookiesEnabled": ((WebViewDelegate) vm).setSharedCookiesEnabled(view, value != null ? (boolean) value : false); return;
					case "allowsPictureInPictureMediaPlayback": ((WebViewDelegate) vm).setAllowsPictureInPictureMediaPlayback(view, value != null ? (boolean) value : false); return;
					case "allowsProtectedMedia": ((WebViewDelegate) vm).setAllowsProtectedMedia(view, value != null ? (boolean) value : false); return;
					case "saveFormDataDisabled": ((WebViewDelegate) vm).setSaveFormDataDisabled(view, value != null ? (boolean) value : false); return;
					case "textInteractionEnabled": ((WebViewDelegate) vm).setTextInteractionEnabled(view, value != null ? (boolean) value : true); return;
					case "paymentRequestEnabled": ((WebViewDelegate) vm).setPaymentRequestEnabled(view, value != null ? (boolean) value : false); return;
					// Script strings are forwarded as given; null stays null.
					case "injectedJavaScriptBeforeContentLoaded": ((WebViewDelegate) vm).setInjectedJavaScriptBeforeContentLoaded(view, value != null ? (String) value : null); return;
					case "directionalLockEnabled": ((WebViewDelegate) vm).setDirectionalLockEnabled(view, value != null ? (boolean) value : true); return;
					case "javaScriptEnabled": ((WebViewDelegate) vm).setJavaScriptEnabled(view, value != null ? (boolean) value : true); return;
					case "messagingEnabled": ((WebViewDelegate) vm).setMessagingEnabled(view, value != null ? (boolean) value : false); return;
					case "indicatorStyle": ((WebViewDelegate) vm).setIndicatorStyle(view, (String) value); return;
					case "dataDetectorTypes": ((WebViewDelegate) vm).setDataDetectorTypes(view, (ReadableArray) value); return;
					case "menuItems": ((WebViewDelegate) vm).setMenuItems(view, (ReadableArray) value); return;
					case "removeIosKeyboardObserver": ((WebViewDelegate) vm).setRemoveIosKeyboardObserver(view, value != null ? (boolean) value : false); return;
					case "incognito": ((WebViewDelegate) vm).setIncognito(view, value != null ? (boolean) value : false); return;
					case "allowingReadAccessToURL": ((WebViewDelegate) vm).setAllowingReadAccessToURL(view, value != null ? (String) value : null); return;
					case "overScrollMode": ((WebViewDelegate) vm).setOverScrollMode(view, value != null ? (String) value : null); return;
					case "scrollEnabled": ((WebViewDelegate) vm).setScrollEnabled(view, value != null ? (boolean) value : true); return;
					case "keyboardDisplayRequiresUserAction": ((WebViewDelegate) vm).setKeyboardDisplayRequiresUserAction(view, value != null ? (boolean) value : true); return;
					case "domStorageEnabled": ((WebViewDelegate) vm).setDomStorageEnabled(view, value != null ? (boolean) value : false); return;
					case "allowsLinkPreview": ((WebViewDelegate) vm).setAllowsLinkPreview(view, value != null ? (boolean) value : true); return;
					case "useSharedProcessPool": ((WebViewDelegate) vm).setUseSharedProcessPool(view, value != null ? (boolean) value : true); return;
					// textZoom is truncated to int: 100.0 becomes 100; null becomes 0.
					case "textZoom": ((WebViewDelegate) vm).setTextZoom(view, value != null ? ((Double) value).intValue() : 0); return;
					case "showsVerticalScrollIndicator": ((WebViewDelegate) vm).setShowsVerticalScrollIndicator(view, value != null ? (boolean) value : true); return;
					case "forceDarkOn": ((WebViewDelegate) vm).setForceDarkOn(view, value != null ? (boolean) value : false); return;
					case "minimumFontSize": ((WebViewDelegate) vm).setMinimumFontSize(view, value != null ? ((Double) value).intValue() : 0); return;
					case "hideKeyboardAccessoryView": ((WebViewDelegate) vm).setHideKeyboardAccessoryView(view, value != null ? (boolean) value : false); return;
					case "allowUniversalAccessFromFileURLs": ((WebViewDelegate) vm).setAllowUniversalAccessFromFileURLs(view, value != null ? (boolean) value : false); return;
					case "mediaCapturePermissionGrantType": ((WebViewDelegate) vm).setMediaCapturePermissionGrantType(view, (String) value); return;
					// The source description is a ReadableMap forwarded without reading any keys.
					case "newSource": ((WebViewDelegate) vm).setNewSource(view, (ReadableMap) value); return;
					case "hasOnFileDownload": ((WebViewDelegate) vm).setHasOnFileDownload(view, value != null ? (boolean) value : false); return;
					case "cacheMode": ((WebViewDelegate) vm).setCacheMode(view, (String) value); return;
					case "pagingEnabled": ((WebViewDelegate) vm).setPagingEnabled(view, value != null ? (boolean) value : false); return;
					case "contentMode": ((WebViewDelegate) vm).setContentMode(view, (String) value); return;
					case "messagingModuleName": ((WebViewDelegate) vm).setMessagingModuleName(view, value != null ? (String) value : null); return;
					case "hasOnOpenWindowEvent": ((WebViewDelegate) vm).setHasOnOpenWindowEvent(view, value != null ? (boolean) value : false); return;
					case "javaScriptCanOpenWindowsAutomatically": ((WebViewDelegate) vm).setJavaScriptCanOpenWindowsAutomatically(view, value != null ? (boolean) value : false); return;
					// The prop name itself begins with "set", so its setter is named
					// setSetDisplayZoomControls; the same holds for setSupportMultipleWindows and
					// setBuiltInZoomControls below.
					case "setDisplayZoomControls": ((WebViewDelegate) vm).setSetDisplayZoomControls(view, value != null ? (boolean) value : false); return;
					case "allowsFullscreenVideo": ((WebViewDelegate) vm).setAllowsFullscreenVideo(view, value != null ? (boolean) value : false); return;
					case "nestedScrollEnabled": ((WebViewDelegate) vm).setNestedScrollEnabled(view, value != null ? (boolean) value : false); return;
					case "injectedJavaScriptBeforeContentLoadedForMainFrameOnly": ((WebViewDelegate) vm).setInjectedJavaScriptBeforeContentLoadedForMainFrameOnly(view, value != null ? (boolean) value : true); return;
					case "hasOnScroll": ((WebViewDelegate) vm).setHasOnScroll(view, value != null ? (boolean) value : false); return;
					case "bounces": ((WebViewDelegate) vm).setBounces(view, value != null ? (boolean) value : true); return;
					case "setSupportMultipleWindows": ((WebViewDelegate) vm).setSetSupportMultipleWindows(view, value != null ? (boolean) value : true); return;
					case "lackPermissionToDownloadMessage": ((WebViewDelegate) vm).setLackPermissionToDownloadMessage(view, value != null ? (String) value : null); return;
					case "injectedJavaScript": ((WebViewDelegate) vm).setInjectedJavaScript(view, value != null ? (String) value : null); return;
					case "automaticallyAdjustContentInsets": ((WebViewDelegate) vm).setAutomaticallyAdjustContentInsets(view, value != null ? (boolean) value : true); return;
					case "userAgent": ((WebViewDelegate) vm).setUserAgent(view, value != null ? (String) value : null); return;
					case "allowsInlineMediaPlayback": ((WebViewDelegate) vm).setAllowsInlineMediaPlayback(view, value != null ? (boolean) value : false); return;
					case "cacheEnabled": ((WebViewDelegate) vm).setCacheEnabled(view, value != null ? (boolean) value : true); return;
					case "injectedJavaScriptForMainFrameOnly": ((WebViewDelegate) vm).setInjectedJavaScriptForMainFrameOnly(view, value != null ? (boolean) value : true); return;
					case "webviewDebuggingEnabled": ((WebViewDelegate) vm).setWebviewDebuggingEnabled(view, value != null ? (boolean) value : false); return;
					case "injectedJavaScriptObject": ((WebViewDelegate) vm).setInjectedJavaScriptObject(view, value != null ? (String) value : null); return;
					case "applicationNameForUserAgent": ((WebViewDelegate) vm).setApplicationNameForUserAgent(view, value != null ? (String) value : null); return;
					case "mixedContentMode": ((WebViewDelegate) vm).setMixedContentMode(view, (String) value); return;
					case "contentInset": ((WebViewDelegate) vm).setContentInset(view, (ReadableMap) value); return;
					case "allowsBackForwardNavigationGestures": ((WebViewDelegate) vm).setAllowsBackForwardNavigationGestures(view, value != null ? (boolean) value : false); return;
					case "allowsAirPlayForMediaPlayback": ((WebViewDelegate) vm).setAllowsAirPlayForMediaPlayback(view, value != null ? (boolean) value : false); return;
					case "allowFileAccess": ((WebViewDelegate) vm).setAllowFileAccess(view, value != null ? (boolean) value : false); return;
					case "limitsNavigationsToAppBoundDomains": ((WebViewDelegate) vm).setLimitsNavigationsToAppBoundDomains(view, value != null ? (boolean) value : false); return;
					case "setBuiltInZoomControls": ((WebViewDelegate) vm).setSetBuiltInZoomControls(view, value != null ? (boolean) value : true); return;
					case "pullToRefreshEnabled": ((WebViewDelegate) vm).setPullToRefreshEnabled(view, value != null ? (boolean) value : false); return;
					case "refreshControlLightMode": ((WebViewDelegate) vm).setRefreshControlLightMode(view, value != null ? (boolean) value : false); return;
					case "fraudulentWebsiteWarningEnabled": ((WebViewDelegate) vm).setFraudulentWebsiteWarningEnabled(view, value != null ? (boolean) value : true); return;
					case "geolocationEnabled": ((WebViewDelegate) vm).setGeolocationEnabled(view, value != null ? (boolean) value : false); return;
					case "downloadingMessage": ((WebViewDelegate) vm).setDownloadingMessage(view, value != null ? (String) value : null); return;
					case "basicAuthCredential": ((WebViewDelegate) vm).setBasicAuthCredential(view, (ReadableMap) value); return;
					case "enableApplePay": ((WebViewDelegate) vm).setEnableApplePay(view, value != null ? (boolean) value : false); return;
					case "mediaPlaybackRequiresUserAction": ((WebViewDelegate) vm).setMediaPlaybackRequiresUserAction(view, value != null ? (boolean) value : true); return;
					case "thirdPartyCookiesEnabled": ((WebViewDelegate) vm).setThirdPartyCookiesEnabled(view, value != null ? (boolean) value : true); return;
					case "autoManageStatusBarEnabled": ((WebViewDelegate) vm).setAutoManageStatusBarEnabled(view, value != null ? (boolean) value : true); return;
					case "androidLayerType": ((WebViewDelegate) vm).setAndroidLayerType(view, (String) value); return;
					case "suppressMenuItems": ((WebViewDelegate) vm).setSuppressMenuItems(view, (ReadableArray) value); return;
					case "showsHorizontalScrollIndicator": ((WebViewDelegate) vm).setShowsHorizontalScrollIndicator(view, value != null ? (boolean) value : true); return;
					case "scalesPageToFit": ((WebViewDelegate) vm).setScalesPageToFit(view, value != null ? (boolean) value : true); return;
					// Kept as a double through an unboxing cast; null becomes 0.
					case "decelerationRate": ((WebViewDelegate) vm).setDecelerationRate(view, value == null ? 0 : (double) value); return;
					case "contentInsetAdjustmentBehavior": ((WebViewDelegate) vm).setContentInsetAdjustmentBehavior(view, (String) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 10 (ViewDelegate) covers borders, radii, ripple, opacity, scale and press
			// timing. Widths become float with a null default of 0, while opacity and scale values
			// default to 1.
			case 10: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "rippleRadius": ((ViewDelegate) vm).setRippleRadius(view, value != null ? ((Double) value).intValue() : 0); return;
					case "borderRightColor": ((ViewDelegate) vm).setBorderRightColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "borderRightWidth": ((ViewDelegate) vm).setBorderRightWidth(view, value != null ? ((Double) value).floatValue() : 0); return;
					case "underlayColor": ((ViewDelegate) vm).setUnderlayColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "enabled": ((ViewDelegate) vm).setEnabled(view, value != null ? (boolean) value : true); return;
					case "defaultUnderlayOpacity": ((ViewDelegate) vm).setDefaultUnderlayOpacity(view, value != null ? ((Double) value).floatValue() : 0); return;
					case "borderTopColor": ((ViewDelegate) vm).setBorderTopColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "borderTopWidth": ((ViewDelegate) vm).setBorderTopWidth(view, value != null ? ((Double) value).floatValue() : 0); return;
					case "borderBottomColor": ((ViewDelegate) vm).setBorderBottomColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "borderBottomWidth": ((ViewDelegate) vm).setBorderBottomWidth(view, value != null ? ((Double) value).floatValue() : 0); return;
					// Radius props are wrapped in DynamicFromObject so the setter can tell a
					// number from another runtime type before reading it.
					case "borderTopLeftRadius": ((ViewDelegate) vm).setBorderTopLeftRadius(view, new DynamicFromObject(value)); return;
					case "borderTopStartRadius": ((ViewDelegate) vm).setBorderTopStartRadius(view, new DynamicFromObject(value)); return;
					// activeScale and defaultScale default to 1 when null; 0.95 becomes 0.95f.
					case "activeScale": ((ViewDelegate) vm).setActiveScale(view, value != null ? ((Double) value).floatValue() : 1); return;
					case "borderBottomStartRadius": ((ViewDelegate) vm).setBorderBottomStartRadius(view, new DynamicFromObject(value)); return;
					case "rippleColor": ((ViewDelegate) vm).setRippleColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "defaultScale": ((ViewDelegate) vm).setDefaultScale(view, value != null ? ((Double) value).floatValue() : 1); return;
					case "borderTopEndRadius": ((ViewDelegate) vm).setBorderTopEndRadius(view, new DynamicFromObject(value)); return;
					// Press durations are truncated to int and default to -1 when null.
					case "longPressDuration": ((ViewDelegate) vm).setLongPressDuration(view, value != null ? ((Double) value).intValue() : -1); return;
					case "pointerEvents": ((ViewDelegate) vm).setPointerEvents(view, (String) value); return;
					case "borderLeftColor": ((ViewDelegate) vm).setBorderLeftColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "borderLeftWidth": ((ViewDelegate) vm).setBorderLeftWidth(view, value != null ? ((Double) value).floatValue() : 0); return;
					case "borderStartEndRadius": ((ViewDelegate) vm).setBorderStartEndRadius(view, new DynamicFromObject(value)); return;
					case "borderBottomEndRadius": ((ViewDelegate) vm).setBorderBottomEndRadius(view, new DynamicFromObject(value)); return;
					case "borderStartStartRadius": ((ViewDelegate) vm).setBorderStartStartRadius(view, new DynamicFromObject(value)); return;
					case "borderBlockStartColor": ((ViewDelegate) vm).setBorderBlockStartColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "borderTopRightRadius": ((ViewDelegate) vm).setBorderTopRightRadius(view, new DynamicFromObject(value)); return;
					// Null falls back to the string "visible" instead of being forwarded as null.
					case "overflow": ((ViewDelegate) vm).setOverflow(view, value == null ? "visible" : (String) value); return;
					// The double cast then int cast truncates: 120.9 becomes 120; null gives 100.
					case "tapAnimationOutDuration": ((ViewDelegate) vm).setTapAnimationOutDuration(view, value == null ? 100 : (int) (double) value); return;
					case "borderBottomLeftRadius": ((ViewDelegate) vm).setBorderBottomLeftRadius(view, new DynamicFromObject(value)); return;
					case "borderBottomRightRadius": ((ViewDelegate) vm).setBorderBottomRightRadius(view, new DynamicFromObject(value)); return;
					case "longPressAnimationOutDuration": ((ViewDelegate) vm).setLongPressAnimationOutDuration(view, value != null ? ((Double) value).intValue() : -1); return;
					case "borderBlockColor": ((ViewDelegate) vm).setBorderBlockColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "activeUnderlayOpacity": ((ViewDelegate) vm).setActiveUnderlayOpacity(view, value != null ? ((Double) value).floatValue() : 0); return;
					case "borderColor": ((ViewDelegate) vm).setBorderColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "defaultOpacity": ((ViewDelegate) vm).setDefaultOpacity(view, value != null ? ((Double) value).floatValue() : 1); return;
					// Null falls back to "solid".
					case "borderStyle": ((ViewDelegate) vm).setBorderStyle(view, value == null ? "solid" : (String) value); return;
					case "borderWidth": ((ViewDelegate) vm).setBorderWidth(view, value != null ? ((Double) value).floatValue() : 0); return;
					case "borderBlockEndColor": ((ViewDelegate) vm).setBorderBlockEndColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "borderEndStartRadius": ((ViewDelegate) vm).setBorderEndStartRadius(view, new DynamicFromObject(value)); return;
					case "borderEndColor": ((ViewDelegate) vm).setBorderEndColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "borderEndWidth": ((ViewDelegate) vm).setBorderEndWidth(view, value != null ? ((Double) value).floatValue() : 0); return;
					case "borderRadius": ((ViewDelegate) vm).setBorderRadius(view, new DynamicFromObject(value)); return;
					case "touchSoundDisabled": ((ViewDelegate) vm).setTouchSoundDisabled(view, value != null ? (boolean) value : false); return;
					// Null gives 50 here, while tapAnimationOutDuration gives 100; 75.0 becomes
					// 75.
					case "tapAnimationInDuration": ((ViewDelegate) vm).setTapAnimationInDuration(view, value == null ? 50 : (int) (double) value); return;
					case "needsOffscreenAlphaCompositing": ((ViewDelegate) vm).setNeedsOffscreenAlphaCompositing(view, value != null ? (boolean) value : false); return;
					case "exclusive": ((ViewDelegate) vm).setExclusive(view, value != null ? (boolean) value : true); return;
					case "borderEndEndRadius": ((ViewDelegate) vm).setBorderEndEndRadius(view, new DynamicFromObject(value)); return;
					case "borderless": ((ViewDelegate) vm).setBorderless(view, value != null ? (boolean) value : false); return;
					case "activeOpacity": ((ViewDelegate) vm).setActiveOpacity(view, value != null ? ((Double) value).floatValue() : 1); return;
					case "foreground": ((ViewDelegate) vm).setForeground(view, value != null ? (boolean) value : false); return;
					case "borderStartColor": ((ViewDelegate) vm).setBorderStartColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "borderStartWidth": ((ViewDelegate) vm).setBorderStartWidth(view, value != null ? ((Double) value).floatValue() : 0); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 11 (ViewGroupDelegate) forwards pointerEvents as a String and the children and
			// tag lists as ReadableArray.
			case 11: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					// moduleId is truncated to int: 4.0 becomes 4; null becomes 0.
					case "moduleId": ((ViewGroupDelegate) vm).setModuleId(view, value != null ? ((Double) value).intValue() : 0); return;
					case "pointerEvents": ((ViewGroupDelegate) vm).setPointerEvents(view, (String) value); return;
					case "virtualChildren": ((ViewGroupDelegate) vm).setVirtualChildren(view, (ReadableArray) value); return;
					case "handlerTags": ((ViewGroupDelegate) vm).setHandlerTags(view, (ReadableArray) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 12 shares the moduleId prop name with kind 11 but calls it on ModuleDelegate.
			case 12: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "moduleId": ((ModuleDelegate) vm).setModuleId(view, value != null ? ((Double) value).intValue() : 0); return;
					case "unstable_forceActive": ((ModuleDelegate) vm).setUnstable_forceActive(view, value != null ? (boolean) value : false); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 13 (LinearGradientDelegate) forwards points and centers as ReadableMap and
			// colors, locations and radii as ReadableArray without checking their contents.
			case 13: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "startPoint": ((LinearGradientDelegate) vm).setStartPoint(view, (ReadableMap) value); return;
					case "colors": ((LinearGradientDelegate) vm).setColors(view, (ReadableArray) value); return;
					case "locations": ((LinearGradientDelegate) vm).setLocations(view, (ReadableArray) value); return;
					case "useAngle": ((LinearGradientDelegate) vm).setUseAngle(view, value != null ? (boolean) value : false); return;
					// The double cast then float cast narrows the angle: 45.0 becomes 45f; null
					// becomes 0.
					case "angle": ((LinearGradientDelegate) vm).setAngle(view, value != null ? (float) (double) value : 0); return;
					case "borderRadii": ((LinearGradientDelegate) vm).setBorderRadii(view, (ReadableArray) value); return;
					case "angleCenter": ((LinearGradientDelegate) vm).setAngleCenter(view, (ReadableMap) value); return;
					case "endPoint": ((LinearGradientDelegate) vm).setEndPoint(view, (ReadableMap) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 15 (BottomSheetDelegate) takes detents as a ReadableArray and the detent
			// indexes as ints.
			case 15: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					// Null becomes -1 here, while initialDetentIndex below defaults to 0.
					case "largestUndimmedDetentIndex": ((BottomSheetDelegate) vm).setLargestUndimmedDetentIndex(view, value != null ? ((Double) value).intValue() : -1); return;
					case "isOpen": ((BottomSheetDelegate) vm).setIsOpen(view, value != null ? (boolean) value : false); return;
					// Null gives -1; otherwise the Double is narrowed: 12.0 becomes 12f.
					case "preferredCornerRadius": ((BottomSheetDelegate) vm).setPreferredCornerRadius(view, value == null ? -1 : (float) (double) value); return;
					case "preventNativeDismiss": ((BottomSheetDelegate) vm).setPreventNativeDismiss(view, value != null ? (boolean) value : false); return;
					case "prefersScrollingExpandsWhenScrolledToEdge": ((BottomSheetDelegate) vm).setPrefersScrollingExpandsWhenScrolledToEdge(view, value != null ? (boolean) value : true); return;
					case "nativeContainerBackgroundColor": ((BottomSheetDelegate) vm).setNativeContainerBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "prefersGrabberVisible": ((BottomSheetDelegate) vm).setPrefersGrabberVisible(view, value != null ? (boolean) value : false); return;
					case "detents": ((BottomSheetDelegate) vm).setDetents(view, (ReadableArray) value); return;
					case "initialDetentIndex": ((BottomSheetDelegate) vm).setInitialDetentIndex(view, value != null ? ((Double) value).intValue() : 0); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 16 (SafeAreaDelegate) passes insetType as a String and edges as a ReadableMap.
			case 16: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "insetType": ((SafeAreaDelegate) vm).setInsetType(view, (String) value); return;
					case "edges": ((SafeAreaDelegate) vm).setEdges(view, (ReadableMap) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kinds 20 and 21 have large tables, so they are handled in private helpers, which do
			// their own base fallback; the return here keeps the trailing base call from running a
			// second time.
			case 20: { applyScreenProp(view, name, value); return; }
			case 21: { applyNavigationBarProp(view, name, value); return; }
			// Kind 22 (BarButtonDelegate) has three props; synchronousShadowStateUpdatesEnabled
			// defaults to true when null, as it does for kinds 20 and 21.
			case 22: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "synchronousShadowStateUpdatesEnabled": ((BarButtonDelegate) vm).setSynchronousShadowStateUpdatesEnabled(view, value != null ? (boolean) value : true); return;
					case "type": ((BarButtonDelegate) vm).setType(view, (String) value); return;
					case "hidesSharedBackground": ((BarButtonDelegate) vm).setHidesSharedBackground(view, value != null ? (boolean) value : false); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 23 maps a single color prop; every other name goes to the base implementation.
			case 23: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "nativeContainerBackgroundColor": ((NativeContainerDelegate) vm).setNativeContainerBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 24 (TabBarDelegate) forwards the four scroll edge effects as Strings; null
			// stays null.
			case 24: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "bottomScrollEdgeEffect": ((TabBarDelegate) vm).setBottomScrollEdgeEffect(view, (String) value); return;
					case "topScrollEdgeEffect": ((TabBarDelegate) vm).setTopScrollEdgeEffect(view, (String) value); return;
					case "leftScrollEdgeEffect": ((TabBarDelegate) vm).setLeftScrollEdgeEffect(view, (String) value); return;
					case "rightScrollEdgeEffect": ((TabBarDelegate) vm).setRightScrollEdgeEffect(view, (String) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kind 25 (SearchBarDelegate). hideNavigationBar and obscureBackground are passed as
			// Strings even though their names suggest flags, so a Boolean value would throw
			// ClassCastException.
			case 25: {
				BaseViewManager vm = super.viewManager;
				switch (name) {
					case "hideNavigationBar": ((SearchBarDelegate) vm).setHideNavigationBar(view, (String) value); return;
					case "headerIconColor": ((SearchBarDelegate) vm).setHeaderIconColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "autoCapitalize": ((SearchBarDelegate) vm).setAutoCapitalize(view, (String) value); return;
					case "textColor": ((SearchBarDelegate) vm).setTextColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "barTintColor": ((SearchBarDelegate) vm).setBarTintColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "hintTextColor": ((SearchBarDelegate) vm).setHintTextColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "hideWhenScrolling": ((SearchBarDelegate) vm).setHideWhenScrolling(view, value != null ? (boolean) value : true); return;
					case "cancelButtonText": ((SearchBarDelegate) vm).setCancelButtonText(view, value != null ? (String) value : null); return;
					case "disableBackButtonOverride": ((SearchBarDelegate) vm).setDisableBackButtonOverride(view, value != null ? (boolean) value : false); return;
					case "shouldShowHintSearchIcon": ((SearchBarDelegate) vm).setShouldShowHintSearchIcon(view, value != null ? (boolean) value : true); return;
					case "placeholder": ((SearchBarDelegate) vm).setPlaceholder(view, value != null ? (String) value : null); return;
					case "tintColor": ((SearchBarDelegate) vm).setTintColor(view, ColorPropConverter.getColor(value, view.getContext())); return;
					case "allowToolbarIntegration": ((SearchBarDelegate) vm).setAllowToolbarIntegration(view, value != null ? (boolean) value : true); return;
					case "obscureBackground": ((SearchBarDelegate) vm).setObscureBackground(view, (String) value); return;
					case "autoFocus": ((SearchBarDelegate) vm).setAutoFocus(view, value != null ? (boolean) value : false); return;
					case "inputType": ((SearchBarDelegate) vm).setInputType(view, value != null ? (String) value : null); return;
					case "placement": ((SearchBarDelegate) vm).setPlacement(view, (String) value); return;
				}
				super.setProperty(view, name, value);
				return;
			}
			// Kinds 26, 27 and 29 are handled in private helpers that make their own base
			// fallback, and each case returns right after.
			case 26: { applyAppBarProp(view, name, value); return; }
			case 27: { applyCollapseProp(view, name, value); return; }
			case 29: { applyActivityProp(view, name, value); return; }
		}
		// Reached only for kinds without a case (in the range 0 to 29 these are 7, 14, 17, 18, 19
		// and 28, plus any value outside that range), so every prop for such a kind is handled by
		// the base class.
		super.setProperty(view, name, value);
	}

	/**
	 * Dispatches a view command by kind, then by command id, reading positional arguments from
	 * args. For a kind that has a case, an unknown command id returns without reaching the base
	 * class; only kinds with no case reach the default branch.
	 */
	@Override
	public void receiveCommand(View view, String commandId, ReadableArray args) {
		switch (this.kind) {
			// Kind 1 drawer commands take no arguments, so args is not read.
			case 1: {
				BaseViewManager vm = super.viewManager;
				switch (commandId) {
					case "closeDrawer": ((DrawerLayoutDelegate) vm).closeDrawer(view); return;
					case "openDrawer": ((DrawerLayoutDelegate) vm).openDrawer(view); return;
				}
				// An unmatched command for this kind ends here, without calling the base class.
				return;
			}
			case 3: {
				switch (commandId) {
					// Reads a boolean from index 0, so args must hold at least one element of that
					// type.
					case "setNativeRefreshing": ((RefreshControlDelegate) super.viewManager).setNativeRefreshing(view, args.getBoolean(0)); return;
				}
				return;
			}
			case 4: {
				switch (commandId) {
					// Like setNativeRefreshing, this needs a boolean at args index 0.
					case "setNativeValue": ((SwitchDelegate) super.viewManager).setNativeValue(view, args.getBoolean(0)); return;
				}
				return;
			}
			case 5: {
				BaseViewManager vm = super.viewManager;
				switch (commandId) {
					// loadAd and destroy ignore args.
					case "loadAd": ((AdViewDelegate) vm).loadAd(view); return;
					case "destroy": ((AdViewDelegate) vm).destroy(view); return;
				}
				return;
			}
			case 6: {
				BaseViewManager vm = super.viewManager;
				switch (commandId) {
					// updateAssetView reads two positional arguments: a double at index 0 and a
					// string at index 1.
					case "updateAssetView": ((NativeAdDelegate) vm).updateAssetView(view, args.getDouble(0), args.getString(1)); return;
					case "loadAd": ((NativeAdDelegate) vm).loadAd(view); return;
					case "renderNativeAd": ((NativeAdDelegate) vm).renderNativeAd(view); return;
					case "destroyAd": ((NativeAdDelegate) vm).destroyAd(view); return;
				}
				return;
			}
			// Kind 7 exists only for commands; its prop updates take the base fallback in
			// setProperty.
			case 7: {
				BaseViewManager vm = super.viewManager;
				switch (commandId) {
					// The element list is passed on as the nested ReadableArray at index 0,
					// without reading its contents.
					case "highlightElements": ((HighlightDelegate) vm).highlightElements(view, args.getArray(0)); return;
					case "highlightTraceUpdates": ((HighlightDelegate) vm).highlightTraceUpdates(view, args.getArray(0)); return;
					case "clearElementsHighlights": ((HighlightDelegate) vm).clearElementsHighlights(view); return;
				}
				return;
			}
			case 9: {
				BaseViewManager vm = super.viewManager;
				switch (commandId) {
					// loadUrl, injectJavaScript and postMessage each read a string from index 0;
					// the other web view commands in this block, apart from clearCache, ignore
					// args.
					case "loadUrl": ((WebViewDelegate) vm).loadUrl(view, args.getString(0)); return;
					case "injectJavaScript": ((WebViewDelegate) vm).injectJavaScript(view, args.getString(0)); return;
					case "postMessage": ((WebViewDelegate) vm).postMessage(view, args.getString(0)); return;
					case "goBack": ((WebViewDelegate) vm).goBack(view); return;
					case "goForward": ((WebViewDelegate) vm).goForward(view); return;
					case "reload": ((WebViewDelegate) vm).reload(view); return;
					case "stopLoading": ((WebViewDelegate) vm).stopLoading(view); return;
					case "clearFormData": ((WebViewDelegate) vm).clearFormData(view); return;
					// clearCache reads a boolean from index 0, unlike the argument-free
					// clearFormData and clearHistory.
					case "clearCache": ((WebViewDelegate) vm).clearCache(view, args.getBoolean(0)); return;
					case "clearHistory": ((WebViewDelegate) vm).clearHistory(view); return;
					case "requestFocus": ((WebViewDelegate) vm).requestFocus(view); return;
				}
				return;
			}
			case 25: {
				BaseViewManager vm = super.viewManager;
				switch (commandId) {
					case "focus": ((SearchBarDelegate) vm).focus(view); return;
					case "blur": ((SearchBarDelegate) vm).blur(view); return;
					case "clearText": ((SearchBarDelegate) vm).clearText(view); return;
					// setText reads a string from index 0; toggleCancelButton below reads a
					// boolean from index 0.
					case "setText": ((SearchBarDelegate) vm).setText(view, args.getString(0)); return;
					case "cancelSearch": ((SearchBarDelegate) vm).cancelSearch(view); return;
					case "toggleCancelButton": ((SearchBarDelegate) vm).toggleCancelButton(view, args.getBoolean(0)); return;
				}
				return;
			}
			case 26: {
				switch (commandId) {
					// Reads a string at index 0 and a nested array at index 1, so args needs at
					// least two elements.
					case "setToolbarMenuElementOptions": ((AppBarDelegate) super.viewManager).setToolbarMenuElementOptions(view, args.getString(0), args.getArray(1)); return;
				}
				return;
			}
			// Only kinds without a case reach the base receiveCommand, including kinds that map
			// props but no commands, such as 0 and 10.
			default: {
				super.receiveCommand(view, commandId, args);
				return;
			}
		}
	}
}
