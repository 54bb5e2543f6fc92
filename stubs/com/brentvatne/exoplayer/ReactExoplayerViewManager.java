// Stand-in for react-native-video's view manager "RCTVideo" (built from sources by React Native's
// Gradle build, not served for the JVM); keeps the player config it is built with. Its views are
// plain Android views.
package com.brentvatne.exoplayer;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import player.ExoplayerConfig;

public class ReactExoplayerViewManager extends SimpleViewManager<View> {
    public final ExoplayerConfig config;

    public ReactExoplayerViewManager(ExoplayerConfig config) {
        this.config = config;
    }

    @Override
    public String getName() {
        return "RCTVideo";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        return new View(context);
    }
}
