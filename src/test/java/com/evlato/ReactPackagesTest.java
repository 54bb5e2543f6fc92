/*
 * Reads the React packages out of the running app and checks what each one hands to React Native.
 * appPackages() pulls the package list from the ReactHost that MainApplication built and drops
 * React Native's own packages. The tests feed that list to direct module lookups, to a per-package
 * tally of view managers and to the default turbo module delegate. Other tests call module info
 * providers, the Nitro splash and ad objects, the clipboard listener and RiveViewManager directly.
 * setUp gives each test a fresh application and one bridge context over it, which every module and
 * view manager created in that test shares.
 */
package com.evlato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import app.clipboard.ClipboardListener;
import app.modules.ReactModuleInfoProvider;
import app.modules.ScreenAndModulePackage;
import app.reactpackage.AppReactPackage;
import app.runtime2.ReactModulePackage;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.google.android.gms.internal.auth.l;
import com.jalderix.nitro.RNLLSKAd.HybridNativeLLSKAd;
import com.jalderix.nitro.RNLLSKAd.LLSKAdStatus;
import com.jalderix.nitro.RNLLSplash.HybridNativeLLSplash;
import com.reactnativecommunity.clipboard.ClipboardModule;
import com.taltarix.RiveViewManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.facebook.react.runtime.ReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The app's React packages, as React Native reads them from MainApplication's package list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReactPackagesTest {
    private Application app;
    private ReactApplicationContext context;

    @Before
    public void setUp() throws Exception {
        app = AppHost.start();
        // Every module and view manager in a test is created against this one context.
        context = new BridgeReactContext(app);
    }

    private List<ReactPackage> appPackages() throws Exception {
        // The package list is private to the host's delegate, so it is read by reflection;
        // renaming that field makes every test that calls this fail.
        Field delegate = ReactHostImpl.class.getDeclaredField("reactHostDelegate");
        delegate.setAccessible(true);
        // Copied, so that removeIf below never alters the list the host itself holds.
        List<ReactPackage> packages = new ArrayList<>(((ReactHostDelegate) delegate.get(
                ((MainApplication) app).getReactHost())).getReactPackages());
        // React Native's own packages are removed by class name, so only the app's packages count
        // toward the module set checked below.
        packages.removeIf(p -> p.getClass().getName().startsWith("com.facebook."));
        return packages;
    }

    /**
     * Keeps the order in which the package created its managers, so the assertions compare ordered
     * lists.
     */
    private static List<String> managerNames(List<ViewManager> managers) {
        List<String> names = new ArrayList<>();
        for (ViewManager manager : managers) {
            names.add(manager.getName());
        }
        return names;
    }

    @Test
    public void eachPackageGivesItsOwnModulesAndViewManagers() throws Exception {
        // A sorted set, so the names compare against one fixed set whatever the package order; a
        // name given by two packages counts once.
        TreeSet<String> modules = new TreeSet<>();
        // Keyed by class simple name plus variant or module type; for example, AppReactPackage
        // with variant 1 is stored as AppReactPackage1.
        Map<String, List<String>> managers = new HashMap<>();
        for (ReactPackage pkg : appPackages()) {
            String key = pkg.getClass().getSimpleName();
            // Lazy packages are read through their module info: every listed name must build a
            // module that reports that same name.
            if (pkg instanceof BaseReactPackage) {
                BaseReactPackage lazy = (BaseReactPackage) pkg;
                for (String name : lazy.getReactModuleInfoProvider().getReactModuleInfos().keySet()) {
                    NativeModule module = lazy.getModule(name, context);
                    assertNotNull(key + " " + name, module);
                    assertEquals(name, module.getName());
                    modules.add(name);
                }
                // A name the package doesn't list must give null rather than a module or an
                // exception.
                assertNull(lazy.getModule("RNUnknown", context));
                key += pkg instanceof AppReactPackage ? ((AppReactPackage) pkg).getVariant()
                        : pkg instanceof ScreenAndModulePackage ? ((ScreenAndModulePackage) pkg).variant : "";
            } else {
                // Other packages build all their modules at once; only ReactModulePackage is
                // expected here, and the cast below throws for any other class.
                for (NativeModule module : pkg.createNativeModules(context)) {
                    modules.add(module.getName());
                }
                key += ((ReactModulePackage) pkg).getModuleType();
            }
            // A second package with the same key would overwrite the first one's entry.
            managers.put(key, managerNames(pkg.createViewManagers(context)));
        }

        // An exact set, so a module added to or lost from any package fails here.
        assertEquals(new TreeSet<>(List.of("ImagePicker", "InAppReviewModule", "NitroModules",
                "RNAppleAuthentication", "RNAsyncStorage", "RNCNetInfo", "RNCSafeAreaContext", "RNCWebViewModule",
                "RNDeviceInfo", "RNFBAnalyticsModule", "RNFBAppModule", "RNFBMessagingModule", "RNFBUtilsModule",
                "RNFSManager", "RNGetRandomValues", "RNGoogleSignin", "RNHapticFeedback", "RNKeychainManager",
                "RNLocalize", "RNPermissions", "RNSModule", "RNSound", "VideoDecoderProperties", "VideoManager")),
                modules);
        assertEquals(List.of("RNCWebView"), managers.get("AppReactPackage1"));
        assertEquals(List.of("RNGoogleSigninButton"), managers.get("AppReactPackage2"));
        // An empty list, not null: the package is present and gives no managers, whereas a missing
        // key would return null and fail.
        assertEquals(List.of(), managers.get("AppReactPackage0"));
        assertEquals(List.of("RNCSafeAreaProvider", "RNCSafeAreaView"), managers.get("ScreenAndModulePackage1"));
        // Only the count is checked for this package's managers.
        assertEquals(19, managers.get("ScreenAndModulePackage2").size());
        assertEquals(List.of(), managers.get("ScreenAndModulePackage0"));
        assertEquals(List.of("RCTVideo"), managers.get("ReactModulePackage0"));
        assertEquals(List.of("BVLinearGradient"), managers.get("ReactModulePackage2"));
        assertEquals(List.of(), managers.get("ReactModulePackage9"));
        // The Firebase app package keeps the application context.
        assertEquals(app, l.b);
    }

    @Test
    public void turboModulesOfThePackageListAreFoundThroughReactNativesDelegate() throws Exception {
        // Built the way the host builds its delegate, from the same filtered package list and
        // context.
        ReactPackageTurboModuleManagerDelegate delegate = new DefaultTurboModuleManagerDelegate.Builder()
                .setPackages(appPackages()).setReactApplicationContext(context).build();
        for (String name : List.of("RNSound", "RNGetRandomValues", "RNCSafeAreaContext", "RNAsyncStorage")) {
            assertEquals(name, ((NativeModule) delegate.getModule(name)).getName());
        }
        // RNDeviceInfo is in the module set above but is not served as a turbo module, so only the
        // legacy lookup finds it.
        assertNull(delegate.getModule("RNDeviceInfo"));
        assertEquals("RNDeviceInfo", delegate.getLegacyModule("RNDeviceInfo").getName());
    }

    @Test
    public void moduleInfoProvidersDescribeTheirPackagesModules() {
        Map<Integer, String> names = new HashMap<>();
        // Variants 0 to 18 of one provider class each describe a different package. Each map is
        // flattened to its sorted names joined by commas, so two names would read as "A,B" and a
        // variant with none reads as the empty string.
        for (int variant = 0; variant <= 18; variant++) {
            Map<String, ReactModuleInfo> infos = new ReactModuleInfoProvider(variant).getReactModuleInfos();
            for (Map.Entry<String, ReactModuleInfo> info : infos.entrySet()) {
                // Each key must equal the name the info carries.
                assertEquals(info.getKey(), info.getValue().name());
            }
            names.put(variant, String.join(",", new TreeSet<>(infos.keySet())));
        }
        assertEquals("NitroModules", names.get(0));
        assertEquals("RNGestureHandlerModule", names.get(5));
        assertEquals("AppLovinMAX", names.get(6));
        for (int empty : new int[] {4, 7, 9, 10, 11, 12}) {
            assertEquals("", names.get(empty));
        }
        assertEquals("RNSModule", names.get(13));
        assertEquals("RNAsyncStorage", names.get(17));
        assertEquals("RNAsyncStorage", names.get(18));

        // Variant 15's RNLocalize is created eagerly and as a turbo module; variant 17's storage
        // module is lazy, and its info names its class.
        ReactModuleInfo localize = new ReactModuleInfoProvider(15).getReactModuleInfos().get("RNLocalize");
        assertTrue(localize.needsEagerInit());
        assertTrue(localize.isTurboModule());
        ReactModuleInfo storage = new ReactModuleInfoProvider(17).getReactModuleInfos().get("RNAsyncStorage");
        assertEquals("org.asyncstorage.AsyncStorageModule", storage.className());
        assertFalse(storage.needsEagerInit());

        // A separate provider class of the same name, in the clipboard package; its variant 0
        // describes the clipboard module as a non-turbo module.
        ReactModuleInfo clipboard = new app.clipboard.ReactModuleInfoProvider(0).getReactModuleInfos().get("RNCClipboard");
        assertEquals(ClipboardModule.class.getName(), clipboard.className());
        assertFalse(clipboard.isTurboModule());
    }

    @Test
    public void nitroSplashHidesTheSplashShownAtStart() {
        // setup() shows the splash as MainActivity does at start.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());

        new HybridNativeLLSplash().hide();
        // hide()'s effect shows only after the main looper is idled, so it is checked afterwards.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(splash.isShowing());
        // Both ad attribution calls report FAIL; 3.0 is just a conversion value to pass.
        assertEquals(LLSKAdStatus.FAIL, new HybridNativeLLSKAd().registerAppForAdNetworkAttribution());
        assertEquals(LLSKAdStatus.FAIL, new HybridNativeLLSKAd().updateConversionValue(3.0));
    }

    @Test
    public void clipboardListenerEmitsItsEvent() {
        List<Object[]> emitted = new ArrayList<>();
        // Records each emit as an {event, data} pair instead of sending it to JavaScript.
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (event, data) -> emitted.add(new Object[] {event, data});
        // Returns the recorder for any requested type; the unchecked cast holds only because the
        // listener asks for the device event emitter.
        ReactApplicationContext recording = new BridgeReactContext(app) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return (T) emitter;
            }
        };

        // One clip change must emit exactly one event, with no payload.
        new ClipboardListener(new ClipboardModule(recording)).onPrimaryClipChanged();

        assertEquals(1, emitted.size());
        assertEquals("RNCClipboard_TEXT_CHANGED", emitted.get(0)[0]);
        assertNull(emitted.get(0)[1]);
    }

    @Test
    public void riveViewManagerMarksADroppedView() {
        X6.n_2 view = new X6.n_2(app);
        // Dropping the view must leave its flag f set.
        new RiveViewManager().onDropViewInstance(view);
        assertTrue(view.f);
    }
}
