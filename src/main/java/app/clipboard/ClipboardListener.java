/*
 * Forwards Android primary-clip change notifications to React Native JS as a device event.
 */
package app.clipboard;

import android.content.ClipboardManager;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.reactnativecommunity.clipboard.ClipboardModule;

public final class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardModule module;

    public ClipboardListener(ClipboardModule module) {
        this.module = module;
    }

    // Tells JS listeners that the clipboard content changed
    @Override
    public final void onPrimaryClipChanged() {
        // The event carries no payload, so JS listeners must read the clipboard themselves to get
        // the new content.
        ClipboardModule.a(this.module).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("RNCClipboard_TEXT_CHANGED", null);
    }
}
