/*
 * Converts a TextView's text to a String, giving null when the view has no text object.
 */
package app.autofill;

import android.widget.TextView;

/** Reads the text that a field shows. */
public final class ViewTextUtils {
    private ViewTextUtils() {
    }

    public static String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? null : text.toString();
    }
}
