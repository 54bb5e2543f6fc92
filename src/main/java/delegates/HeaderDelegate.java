/*
 * Every method takes the target view and one prop value, so each prop is changed by its own call.
 * Colors are boxed Integer and may be passed as null, while the three font sizes are primitive int
 * and always carry a number.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface HeaderDelegate {
    void setSynchronousShadowStateUpdatesEnabled(View view, boolean value);
    /**
     * Each of the four consume-inset flags, left, top, right and bottom, has its own setter, so
     * one side changes without the others.
     */
    void setConsumeLeftInset(View view, boolean value);
    void setUserInterfaceStyle(View view, String value);
    void setTranslucent(View view, boolean value);
    void setTitleColor(View view, Integer value);
    void setBlurEffect(View view, String value);
    void setLargeTitleColor(View view, Integer value);
    void setTitleFontFamily(View view, String value);
    void setDisableBackButtonMenu(View view, boolean value);
    void setTitleFontWeight(View view, String value);
    void setHidden(View view, boolean value);
    void setLargeTitleFontSize(View view, int value);
    void setBackButtonDisplayMode(View view, String value);
    void setBackTitleVisible(View view, boolean value);
    void setDirection(View view, String value);
    void setLargeTitleBackgroundColor(View view, Integer value);
    /**
     * legacyTopInsetBehavior and topInsetEnabled are separate booleans, each set by its own call.
     */
    void setLegacyTopInsetBehavior(View view, boolean value);
    void setBackButtonInCustomView(View view, boolean value);
    void setConsumeTopInset(View view, boolean value);
    void setLargeTitleFontFamily(View view, String value);
    void setColor(View view, Integer value);
    void setTitle(View view, String value);
    void setBackTitleFontSize(View view, int value);
    void setBackTitleFontFamily(View view, String value);
    void setHideShadow(View view, boolean value);
    void setLargeTitleFontWeight(View view, String value);
    /**
     * Right bar button items arrive as one ReadableArray; the left items take the same type
     * through their own setter.
     */
    void setHeaderRightBarButtonItems(View view, ReadableArray value);
    void setConsumeRightInset(View view, boolean value);
    void setHideBackButton(View view, boolean value);
    void setHeaderLeftBarButtonItems(View view, ReadableArray value);
    void setBackgroundColor(View view, Integer value);
    void setBackTitle(View view, String value);
    void setConsumeBottomInset(View view, boolean value);
    void setTitleFontSize(View view, int value);
    void setLargeTitleHideShadow(View view, boolean value);
    void setLargeTitle(View view, boolean value);
    void setTopInsetEnabled(View view, boolean value);
}
