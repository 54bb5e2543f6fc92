/*
 * Setters take the view and one value, with colors as boxed Integer that may be null;
 * hideNavigationBar and obscureBackground are strings, not booleans.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface SearchBarDelegate {
    void setHideNavigationBar(View view, String value);
    void setHeaderIconColor(View view, Integer value);
    void setAutoCapitalize(View view, String value);
    void setTextColor(View view, Integer value);
    void setBarTintColor(View view, Integer value);
    void setHintTextColor(View view, Integer value);
    void setHideWhenScrolling(View view, boolean value);
    void setCancelButtonText(View view, String value);
    void setDisableBackButtonOverride(View view, boolean value);
    void setShouldShowHintSearchIcon(View view, boolean value);
    void setPlaceholder(View view, String value);
    void setTintColor(View view, Integer value);
    void setAllowToolbarIntegration(View view, boolean value);
    void setObscureBackground(View view, String value);
    void setAutoFocus(View view, boolean value);
    void setInputType(View view, String value);
    void setPlacement(View view, String value);
    /**
     * Commands follow: focus, blur, clearText and cancelSearch take only the view, while setText
     * takes a string and toggleCancelButton a boolean.
     */
    void focus(View view);
    void blur(View view);
    void clearText(View view);
    void setText(View view, String value);
    void cancelSearch(View view);
    void toggleCancelButton(View view, boolean value);
}
