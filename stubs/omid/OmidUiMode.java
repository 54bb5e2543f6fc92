// Stand-in for the Open Measurement SDK's device state (an obfuscated OMID class): the UI mode
// manager that the SDK keeps once it is activated; null before that.
package omid;

import android.app.UiModeManager;

public final class OmidUiMode {
    public static UiModeManager uiModeManager;

    private OmidUiMode() {
    }
}
