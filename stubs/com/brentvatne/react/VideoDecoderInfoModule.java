// Stand-in for react-native-video's native module "VideoDecoderProperties": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.brentvatne.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Unlike the library's module, exposes no methods to JavaScript.
 */
public class VideoDecoderInfoModule extends ReactContextBaseJavaModule {
    public VideoDecoderInfoModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "VideoDecoderProperties";
    }
}
