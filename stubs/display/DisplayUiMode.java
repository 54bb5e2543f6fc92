// Stand-in for a vendor copy of the Open Measurement SDK's device state (an obfuscated OMSDK class):
// the UI mode manager that the SDK keeps once it is activated; null before that.
package display;

import android.app.UiModeManager;

public final class DisplayUiMode {
    public static UiModeManager uiModeManager;

    private DisplayUiMode() {
    }
}
