/*
 * Brings the app's Application up under Robolectric with what its start needs, then hands it back
 * to the test. start() must run before any test touches the application. Native loading goes into
 * test mode, fbjni's loader is pointed at SoLoader and the feature flags are set first, because
 * under a lazy application getApplication() is what creates MainApplication. The two manifest
 * providers are attached last, once that application exists.
 */
package com.evlato;

import android.app.Application;
import androidx.startup.InitializationProvider;
import app.notifee.core.InitProvider;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.soloader.NativeLoaderToSoLoaderDelegate;
import com.facebook.soloader.SoLoader;
import com.facebook.soloader.nativeloader.NativeLoader;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start under Robolectric (tests run with a lazy application): the device's
 * native libraries can't load on the JVM, so SoLoader, and fbjni through it, loads none, and
 * React Native's feature flags are read in Java. Set before MainApplication starts. The native
 * methods that the start reaches are instrumented into no-ops (robolectric.properties), and
 * ShadowHermesInstance gives the JavaScript engine's handle. Android then has the manifest's
 * content providers running (androidx.startup's, which initialises WorkManager, and Notifee core's,
 * which gives Notifee its context); Robolectric
 * leaves that to the host.
 */
public final class AppHost {
    private AppHost() {
    }

    public static Application start() throws Exception {
        SoLoader.setInTestMode();
        // Without a delegate, fbjni's first library load would fail instead of going through
        // SoLoader.
        NativeLoader.initIfUninitialized(new NativeLoaderToSoLoaderDelegate());
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.evlato.androidx-startup");
        Robolectric.setupContentProvider(InitProvider.class, "com.evlato.notifee-init-provider");
        return app;
    }
}
