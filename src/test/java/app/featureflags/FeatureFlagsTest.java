/*
 * Checks the app's FeatureFlags providers, each answering React Native's feature-flag questions
 * with fixed values. Also checks ViewManagerFactory, which by integer kind returns a core view
 * manager from get() or a new empty collection from create(). Providers are compared with one
 * another, and the Companion's static accessors are read against the default provider. One
 * provider is handed to ReactNativeFeatureFlags.override to show that the factory's choice of text
 * manager follows it.
 */
package app.featureflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.internal.LinkedTreeMap;
import app.evvinia.ViewManagerFactory;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager;
import com.facebook.react.views.text.PreparedLayoutTextViewManager;
import com.facebook.react.views.text.ReactTextViewManager;
import com.facebook.react.views.textinput.ReactTextInputManager;
import com.facebook.react.views.virtual.view.ReactVirtualViewManager;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** React Native's feature flags as the app provides them, and the core view managers it makes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeatureFlagsTest {
    @Before
    public void javaFlags() {
        // React Native's own flags are read in Java here; the device reads them natively.
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    }

    /**
     * Packs the five new-architecture flags in a fixed order so providers can be compared with
     * Arrays.equals; the defaults give five false values, matching new boolean[5].
     */
    private static boolean[] newArchitecture(FeatureFlags flags) {
        return new boolean[] {flags.enableBridgelessArchitecture(), flags.enableFabricRenderer(),
                flags.useNativeViewConfigsInBridgelessMode(), flags.useTurboModules(),
                flags.useTurboModuleInterop()};
    }

    @Test
    public void eachProviderPinsItsOwnFlags() {
        FeatureFlags defaults = new ReactFeatureFlagsImpl();
        FeatureFlags bridgeless = new DefaultBridgelessFeatureFlags();
        FeatureFlags minimal = new MinimalBridgelessFeatureFlags();
        FeatureFlags preparedText = new PreparedTextLayoutFeatureFlags();

        // Defaults, including the per-type recycling flags that don't follow enableViewRecycling.
        assertFalse(defaults.enableViewRecycling());
        assertTrue(defaults.enableViewRecyclingForView());
        assertTrue(defaults.useFabricInterop());
        assertEquals(200.0, defaults.preparedTextCacheSize(), 0.0);
        assertTrue(java.util.Arrays.equals(new boolean[5], newArchitecture(defaults)));

        boolean[] allOn = {true, true, true, true, true};
        assertTrue(java.util.Arrays.equals(allOn, newArchitecture(bridgeless)));
        // Bridgeless and minimal agree on all five, so the intersection observer flag is what
        // tells them apart.
        assertTrue(java.util.Arrays.equals(allOn, newArchitecture(minimal)));
        assertTrue(bridgeless.enableIntersectionObserverByDefault());
        assertFalse(minimal.enableIntersectionObserverByDefault());

        // The flags keyed on the runtime type.
        assertTrue(bridgeless.useSharedAnimatedBackend());
        // Each of these two flags is on for exactly one provider: the shared animated backend for
        // bridgeless and prepared text layout for preparedText.
        assertFalse(bridgeless.enablePreparedTextLayout());
        assertTrue(preparedText.enablePreparedTextLayout());
        assertFalse(preparedText.useSharedAnimatedBackend());
        assertFalse(minimal.useSharedAnimatedBackend() || minimal.enablePreparedTextLayout());
        assertFalse(defaults.useSharedAnimatedBackend() || defaults.enablePreparedTextLayout());
    }

    @Test
    public void staticAccessorsReadTheDefaultProvider() {
        // With no override, getOverrides() gives an instance of the defaults provider class
        // checked above.
        assertTrue(FeatureFlags.Companion.getOverrides() instanceof ReactFeatureFlagsImpl);
        assertFalse(FeatureFlags.Companion.enableBridgelessArchitecture());
        assertTrue(FeatureFlags.Companion.isFabricInteropEnabled());
        assertFalse(FeatureFlags.Companion.isPreparedTextLayoutEnabled());
        // The static accessor drops the Android suffix from the name but returns the provider's
        // value.
        assertEquals(FeatureFlags.Companion.getOverrides().shouldTriggerResponderTransferOnScrollAndroid(),
                FeatureFlags.Companion.shouldTriggerResponderTransferOnScroll());
    }

    @Test
    public void reactNativeReadsAProviderHandedToIt() {
        ReactNativeFeatureFlags.override(new PreparedTextLayoutFeatureFlags());
        // PreparedTextLayoutFeatureFlags turns bridgeless on too, so the override brings its whole
        // set of values, not only the text layout flag.
        assertTrue(ReactNativeFeatureFlags.enableBridgelessArchitecture());
        assertTrue(ReactNativeFeatureFlags.enablePreparedTextLayout());
        // The core text view manager follows React Native's flag.
        assertEquals(PreparedLayoutTextViewManager.class, new ViewManagerFactory(1).get().getClass());
        assertTrue(ReactNativeFeatureFlags.enableIntersectionObserverByDefault());
        assertFalse(ReactNativeFeatureFlags.useSharedAnimatedBackend());
    }

    @Test
    public void viewManagerFactoryMakesCoreManagersAndEmptyCollections() {
        assertTrue(new ViewManagerFactory(0).get() instanceof ReactTextInputManager);
        // Prepared text layout is off by default, so kind 1 is the plain text manager.
        assertEquals(ReactTextViewManager.class, new ViewManagerFactory(1).get().getClass());
        assertTrue(new ViewManagerFactory(4).get() instanceof ReactVirtualViewManager);
        assertTrue(new ViewManagerFactory(9).get() instanceof ReactHorizontalScrollContainerViewManager);
        List<String> names = new ArrayList<>();
        // Kinds 0 to 7 all give view managers; for example, kind 2 yields RCTSelectableText and
        // kind 5 yields UnimplementedNativeView.
        for (int kind = 0; kind <= 7; kind++) {
            names.add(((com.facebook.react.uimanager.ViewManager<?, ?>) new ViewManagerFactory(kind).get()).getName());
        }
        assertEquals(List.of("AndroidTextInput", "RCTText", "RCTSelectableText", "RCTView",
                "VirtualView", "UnimplementedNativeView", "AndroidHorizontalScrollView",
                "AndroidHorizontalScrollContentView"), names);

        // create() reads the same kinds differently from get(). Kind 9 is a horizontal scroll
        // container manager from get() but a ConcurrentHashMap here, and kind 0 is a text input
        // manager there but a TreeMap here.
        assertTrue(new ViewManagerFactory(8).create() instanceof ArrayList);
        assertTrue(new ViewManagerFactory(9).create() instanceof ConcurrentHashMap);
        assertTrue(new ViewManagerFactory(13).create() instanceof ArrayDeque);
        assertTrue(new ViewManagerFactory(0).create() instanceof TreeMap);
        Object first = new ViewManagerFactory(8).create();
        // Each create() call makes a new object, and that object starts empty.
        assertTrue(first != new ViewManagerFactory(8).create() && ((List<?>) first).isEmpty());

        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) new ViewManagerFactory(14).create();
        assertTrue(map instanceof LinkedTreeMap && map.isEmpty());
        map.put("b", null);
        map.put("a", 1);
        // The Gson map accepts a null value and keeps insertion order, so b comes before a, where
        // a TreeMap would put a first.
        assertEquals(List.of("b", "a"), new ArrayList<>(map.keySet()));
    }
}
