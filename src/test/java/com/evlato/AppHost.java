package com.evlato;

import android.app.Application;
import androidx.startup.InitializationProvider;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.soloader.ExternalSoMapping;
import com.facebook.soloader.SoLoader;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start under Robolectric (tests run with a lazy application): the device's
 * native libraries can't load on the JVM, so SoLoader loads none and React Native's feature flags
 * are read in Java. Set before MainApplication starts; once it has, no merged native library is
 * mapped either. Android then has the manifest's content providers running (androidx.startup's,
 * which initialises WorkManager); Robolectric leaves that to the host.
 */
public final class AppHost {
    private AppHost() {
    }

    public static Application start() throws Exception {
        SoLoader.setInTestMode();
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.init(app, (ExternalSoMapping) null);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.evlato.androidx-startup");
        return app;
    }
}
