// Stand-in for react-native-video's native module "VideoManager": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name; h, the obfuscated
// member that the app's code was built against, runs a call on a player view, and there is none here;
// b hands a source to a player view.
package com.brentvatne.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import kotlin.jvm.functions.Function1;

/**
 * Exposes none of the library's player methods to JavaScript.
 */
public class VideoManagerModule extends ReactContextBaseJavaModule {
    public VideoManagerModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "VideoManager";
    }

    @SuppressWarnings("unchecked")
    public static void h(VideoManagerModule module, int reactTag, Object call) {
        ((Function1<Object, ?>) call).invoke(null);
    }

    public static Object b(ReadableMap source, VideoManagerModule module, video.VideoTarget target) {
        target.setSrc(source);
        return kotlin.Unit.INSTANCE;
    }
}
