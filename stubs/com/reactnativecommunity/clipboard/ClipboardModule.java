// Stand-in for @react-native-clipboard/clipboard's native module "RNCClipboard" (built from sources by
// React Native's Gradle build, not served for the JVM); a(module) is the obfuscated accessor of its
// React context.
package com.reactnativecommunity.clipboard;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

/**
 * Lacks the library's getString and setString, which read and write the system clipboard.
 */
@ReactModule(name = "RNCClipboard")
public class ClipboardModule extends ReactContextBaseJavaModule {
    public ClipboardModule(ReactApplicationContext context) {
        super(context);
    }

    public static ReactApplicationContext a(ClipboardModule module) {
        return module.getReactApplicationContext();
    }

    @Override
    public String getName() {
        return "RNCClipboard";
    }
}
