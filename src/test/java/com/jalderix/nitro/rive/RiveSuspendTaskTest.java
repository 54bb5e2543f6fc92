/*
 * Exercises RiveSuspendTask in two of its modes, chosen by its first constructor argument. Mode 0
 * loads bytes into a Rive file asset and then completes a signal; mode 1 points a React host at
 * another bundle server and bundle name, then reloads. run() blocks on the task's suspend function
 * with an empty coroutine context, so each test sees the finished result. The Rive core package is
 * instrumented and its makers and assets are shadowed, so decoding runs on the JVM. Each test gets
 * a fresh application from AppHost first.
 */
package com.jalderix.nitro.rive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import a9.q_2;
import android.app.Application;
import android.graphics.Bitmap;
import app.rive.runtime.kotlin.core.AudioAsset;
import app.rive.runtime.kotlin.core.FileAsset;
import app.rive.runtime.kotlin.core.FontAsset;
import app.rive.runtime.kotlin.core.ImageAsset;
import app.rive.runtime.kotlin.core.NativeObject;
import com.evlato.AppHost;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;
import com.facebook.react.devsupport.DevSupportManagerBase;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.packagerconnection.PackagerConnectionSettings;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.hermes.HermesInstance;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** RiveSuspendTask: loading a Rive asset, and switching React Native's bundle source. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = "app.rive.runtime.kotlin.core",
        shadows = {ShadowRive.ShadowImageMaker.class, ShadowRive.ShadowFontMaker.class,
                ShadowRive.ShadowAudioMaker.class, ShadowRive.ShadowImageAsset.class,
                ShadowRive.ShadowFontAsset.class, ShadowRive.ShadowAudioAsset.class})
public class RiveSuspendTaskTest {
    private Application app;

    @Before
    public void host() throws Exception {
        app = AppHost.start();
    }

    private static Object run(RiveSuspendTask task) throws InterruptedException {
        // runBlocking treats the lambda as a suspend function and hands its continuation to the
        // task; it returns the task's result or rethrows its failure.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> task.run(continuation));
    }

    private static void load(FileAsset asset, byte[] bytes, Supplier<NativeObject> loaded) throws Exception {
        q_2<Unit> signal = new q_2<>();
        List<NativeObject> seenWhenSignalled = new ArrayList<>();
        // The handler runs the moment the deferred completes and captures the asset's loaded
        // object at that point. Checking that object afterwards proves the asset was filled before
        // the signal fired, not after.
        signal.getDeferred().invokeOnCompletion(cause -> {
            seenWhenSignalled.add(loaded.get());
            return Unit.INSTANCE;
        });
        // Mode 0 returns true once the asset is loaded; the host argument is null because no React
        // host is involved.
        assertEquals(true, run(new RiveSuspendTask(0, null, bytes, asset, signal)));
        assertTrue(signal.getDeferred().isCompleted());
        // get(0) throws if the handler never ran, so a signal that never completes also fails
        // here.
        assertTrue(seenWhenSignalled.get(0).getHasCppObject());
    }

    @Test
    public void assetLoadDecodesIntoTheAssetBeforeSignalling() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 2-by-2 PNG gives the image decode valid input; the font and audio loads take
        // short byte arrays.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageAsset image = new ImageAsset(11, 0);
        load(image, png.toByteArray(), image::getImage);
        FontAsset font = new FontAsset(12, 0);
        load(font, new byte[] {1, 2}, font::getFont);
        AudioAsset audio = new AudioAsset(13, 0);
        load(audio, new byte[] {3}, audio::getAudio);
        // Distinct pointers show that each asset got its own native object.
        assertFalse(image.getImage().getCppPointer() == font.getFont().getCppPointer());
    }

    @Test
    public void reloadSwitchesTheBundleSourceThenReloads() throws Exception {
        // The dev server connection that the host opens in an AsyncTask reads the host and caches
        // it; held back here, so that it can't race the override set below.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        // A host built the way the app builds one: an asset bundle loader, no packages, Hermes
        // with its native init shadowed, and an exception handler that does nothing. The cast
        // below holds only if this host creates a DevSupportManagerBase.
        ReactHostImpl host = new ReactHostImpl(app, new DefaultReactHostDelegate("index",
                JSBundleLoader.createAssetLoader(app, "assets://index.android.bundle", true), List.of(),
                new HermesInstance(), null, e -> Unit.INSTANCE, new DefaultTurboModuleManagerDelegate.Builder()),
                new ComponentFactory(), true, true);
        DevSupportManagerBase devSupport = (DevSupportManagerBase) host.getDevSupportManager();
        PackagerConnectionSettings settings = devSupport.getDevSettings().getPackagerConnectionSettings();
        // Adds app=evlato to whatever packager options it is given; once the task installs it, an
        // empty map passed to the settings comes back with that one entry.
        kotlin.jvm.functions.Function1<Map<String, String>, Map<String, String>> mapper = options -> {
            Map<String, String> mapped = new HashMap<>(options);
            mapped.put("app", "evlato");
            return mapped;
        };

        // Mode 1 sets the server host, the bundle name and the options mapper, then reloads,
        // completing with Unit.
        assertEquals(Unit.INSTANCE, run(new RiveSuspendTask(1, host, mapper, "bundles.local:8081", "main")));
        assertEquals("bundles.local:8081", settings.getDebugServerHost());
        assertEquals("main", devSupport.getJSAppBundleName());
        assertEquals(Map.of("app", "evlato"), settings.updatePackagerOptions(new HashMap<>()));

        // An empty host clears the override, and the host falls back to its default.
        run(new RiveSuspendTask(1, host, mapper, "", "main"));
        // The fallback is a non-null host that differs from the override.
        assertNotNull(settings.getDebugServerHost());
        assertFalse("bundles.local:8081".equals(settings.getDebugServerHost()));
    }
}
