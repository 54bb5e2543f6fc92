/*
 * Drives the glue between the app's views and the React Native, media3 and AndroidX layers,
 * checking what each piece forwards, where it forwards it and with which defaults. Several classes
 * take an integer kind that picks their behaviour: PropDispatcher, WindowInsetsDispatcher,
 * HandlerEventDispatcher and DeferredCall. The tests fix the target type each kind expects and the
 * call it makes. Real library objects are used where possible, with Mockito mocks or recording
 * lambdas capturing the calls. The Robolectric config instruments React Native's native map
 * classes so they can be created on the JVM. The gesture test leaves its registry in a static map,
 * where it stays for later tests.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import app.insets.InsetsHostView;
import app.insets.WindowInsetsDispatcher;
import app.screens.ActivityMode;
import app.screens.StackScreen;
import app.stack.AboveScreenCommand;
import app.stack.BelowScreenCommand;
import app.stack.StackViewHost;
import app.util4.EventHandler;
import app.util4.ProcessEntry;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.mapbuffer.ReadableMapBuffer;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.facebook.react.uimanager.StateWrapper;
import com.facebook.react.uimanager.ThemedReactContext;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;
import gesture.HandlerEventDispatcher;
import gesture.HandlerHost;
import gesture.HandlerRegistry;
import insetshandler.InsetsHandler;
import java.lang.ref.WeakReference;
import org.robolectric.Robolectric;
import systembars.SystemBarInsets;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;
import app.runtime2.DeferredCall;
import com.facebook.react.modules.toast.ToastModule;
import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import app.screens.props.PropDispatcher;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.uimanager.BaseViewManager;
import delegates.AppBarDelegate;
import delegates.ScreenDelegate;
import delegates.WebViewDelegate;
import android.net.Uri;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import app.cybenia.LoadTimingListener;
import app.drawable.TimedDrawable;
import app.events.NamedEvent;
import app.image.ImageSource;
import app.runtime2.SessionListener;
import app.runtime2.SessionListenerGroup;
import cmcd.model.MediaItem;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.react.uimanager.events.RCTModernEventEmitter;
import com.facebook.soloader.NativeLoaderToSoLoaderDelegate;
import com.facebook.soloader.SoLoader;
import com.facebook.soloader.nativeloader.NativeLoader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** View glue: props, image sources, load timing, named events, player listeners, screens, gestures, insets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        instrumentedPackages = {"com.facebook.react.bridge.NativeMap", "com.facebook.react.bridge.ReadableNativeMap",
                "com.facebook.react.bridge.WritableNativeMap"})
public class ViewGlueTest {
    @Test
    public void imageSourceFromANameOrAUri() {
        Application app = RuntimeEnvironment.getApplication();
        // A remote uri is not local and parses exactly as given, and the numbers 2.0 and 1.5 give
        // a scale of 3.0.
        ImageSource remote = new ImageSource(app, "https://images.example/a.png", 2.0, 1.5, cache.CacheControl.DEFAULT);
        assertFalse(remote.getLocal());
        assertEquals(Uri.parse("https://images.example/a.png"), remote.getUri());
        assertEquals(3.0, remote.getScale(), 0.0);

        // A bare number is a resource id; a name the app doesn't have resolves to no uri.
        ImageSource byId = new ImageSource(app, "42", 0.0, 0.0, cache.CacheControl.DEFAULT);
        // A bare number becomes a res: uri and counts as a local source.
        assertTrue(byId.getLocal());
        assertEquals(Uri.parse("res:/42"), byId.getUri());
        // An unknown name and a null source both give Uri.EMPTY instead of throwing.
        assertEquals(Uri.EMPTY, new ImageSource(app, "No-Such-Icon", 0.0, 0.0, cache.CacheControl.DEFAULT).getUri());
        assertEquals(Uri.EMPTY, new ImageSource(app, null, 0.0, 0.0, cache.CacheControl.DEFAULT).getUri());

        // Equality and hashing cover the numbers as well as the source, so "42" with 1.0 and 1.0
        // is a different source.
        assertEquals(byId, new ImageSource(app, "42", 0.0, 0.0, cache.CacheControl.DEFAULT));
        assertEquals(byId.hashCode(), new ImageSource(app, "42", 0.0, 0.0, cache.CacheControl.DEFAULT).hashCode());
        assertFalse(byId.equals(new ImageSource(app, "42", 1.0, 1.0, cache.CacheControl.DEFAULT)));
    }

    @Test
    public void loadTimeIsWrittenIntoTheDrawable() throws Exception {
        TimedDrawable drawable = new TimedDrawable();
        LoadTimingListener listener = new LoadTimingListener(drawable);
        // onSubmit records the start time, and onFinalImageSet writes the elapsed time into the
        // drawable passed to the constructor.
        listener.onSubmit("image", null);
        // The 20 ms sleep sets a lower bound. The 10-second ceiling rules out an unset value or an
        // absolute clock reading.
        Thread.sleep(20);
        listener.onFinalImageSet("image", null, null);
        assertTrue(drawable.getElapsedMillis() >= 20 && drawable.getElapsedMillis() < 10_000);
    }

    @Test
    public void namedEventCarriesItsNamesAndANewPayload() {
        // Native loading and React Native's feature flags are prepared first, because dispatching
        // builds payload maps from the native-backed classes this config instruments.
        SoLoader.setInTestMode();
        NativeLoader.initIfUninitialized(new NativeLoaderToSoLoaderDelegate());
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
        // The empty body subclasses NamedEvent. The arguments are the surface id 1, the view tag
        // 7, the event name, and the second name returned by g(); the coalescing key stays 0.
        NamedEvent event = new NamedEvent(1, 7, "topTabSelected", "onTabSelected") {};
        assertEquals("topTabSelected", event.getEventName());
        assertEquals("onTabSelected", event.g());
        assertEquals(7, event.getViewTag());
        assertEquals(0, event.getCoalescingKey());
        // React Native reads the payload when it dispatches the event: a new map each time.
        List<Object> dispatched = new ArrayList<>();
        // The emitter records one header line and then the payload, so each dispatch adds two
        // entries and the two payloads land at indexes 1 and 3.
        RCTModernEventEmitter emitter = (surfaceId, viewTag, eventName, canCoalesce, key, data, category) -> {
            dispatched.add(surfaceId + "/" + viewTag + " " + eventName);
            dispatched.add(data);
        };
        event.dispatchModern(emitter);
        event.dispatchModern(emitter);
        assertEquals("1/7 topTabSelected", dispatched.get(0));
        assertNotNull(dispatched.get(1));
        // The two payloads are not the same object, so a receiver that keeps or changes one cannot
        // affect the next dispatch.
        assertNotSame(dispatched.get(1), dispatched.get(3));
    }

    @Test
    public void playerCallbacksFanOutToEveryListener() {
        List<String> calls = new ArrayList<>();
        // Listeners are added directly to the list the group exposes, and each call reaches them
        // in insertion order.
        SessionListenerGroup group = new SessionListenerGroup();
        for (String name : List.of("first", "second")) {
            group.getListeners().add(new SessionListener() {
                @Override
                public void onPlayerEvent(Object player, String id) {
                    calls.add(name + " event " + id);
                }

                @Override
                public void onPlayerReleased(Object player, String id) {
                    calls.add(name + " released " + id);
                }

                @Override
                public void bindDrmSessionManager(MediaItem source, DrmSessionManager drmSessionManager) {
                    calls.add(name + " drm");
                }
            });
        }
        group.onPlayerEvent(new Object(), "p1");
        group.onPlayerReleased(new Object(), "p1");
        group.bindDrmSessionManager(new MediaItem(), DrmSessionManager.DRM_UNSUPPORTED);
        // The expected list has no drm entries, so the group's bindDrmSessionManager does not
        // reach these listeners.
        assertEquals(List.of("first event p1", "second event p1", "first released p1", "second released p1"), calls);
    }

    @Test
    public void screenChangesTellTheHelperOrQueueStackCommands() {
        StackScreen screen = new StackScreen();
        List<String> told = new ArrayList<>();
        screen.setPreventNativeDismissChangeObserver(() -> told.add("prevent-dismiss"));
        screen.setPreventNativeDismiss(false);
        screen.setPreventNativeDismiss(true);
        // Only the change to true notifies the observer.
        assertEquals(List.of("prevent-dismiss"), told);

        StackViewHost host = new StackViewHost();
        // The screen holds its host weakly, and the local host variable keeps it reachable for the
        // rest of the test.
        screen.setStackHost(new WeakReference<>(host));
        screen.setActivityMode(ActivityMode.DETACHED);
        // Detaching a screen that was never focused queues nothing.
        assertTrue(host.getRoles().getPrimary().isEmpty() && host.getRoles().getSecondary().isEmpty());
        screen.setActivityMode(ActivityMode.FOCUSED);
        screen.setActivityMode(ActivityMode.DETACHED);
        // Going from FOCUSED to DETACHED queues an AboveScreenCommand in the primary list and a
        // BelowScreenCommand in the secondary list. The commands compare by their screen.
        assertEquals(List.of(new AboveScreenCommand(screen)), host.getRoles().getPrimary());
        assertEquals(List.of(new BelowScreenCommand(screen)), host.getRoles().getSecondary());
    }

    @Test
    public void gestureEventsReachTheRegistryOrWaitForTheChild() {
        HandlerRegistry registry = new HandlerRegistry();
        // The host finds its registry through this static map under id 3, and the entry stays
        // there after the test ends.
        RNGestureHandlerModule.registries.put(3, registry);
        HandlerHost host = new HandlerHost(RuntimeEnvironment.getApplication());
        host.setRegistryId(3);
        ProcessEntry pan = new ProcessEntry(7);
        // Event type 6 with mode 1 attaches tag 7 to the host in the registry, points the entry's
        // handlerHostId at the host and adds 7 to the host's active tags.
        new HandlerEventDispatcher(host, 6, 1).invoke(pan);
        assertSame(host, registry.getAttachments().get(7).getHost());
        assertEquals(1, registry.getAttachments().get(7).getMode());
        assertSame(host, pan.handlerHostId);
        assertEquals(List.of(7), host.getActiveTags());

        // A native view's handler, event type 5: recorded, then attached to the host's child.
        View child = new View(RuntimeEnvironment.getApplication());
        host.addView(child);
        // Type 5 records the host's child view under tag 9 and leaves the registry untouched.
        new HandlerEventDispatcher(host, 5, 1).invoke(new EventHandler(9));
        assertSame(child, host.getAttachedViews().get(9));
        assertNull(registry.getAttachments().get(9));

        host.setRegistryId(4);
        // With id 4 the host finds no registry, and the dispatch throws.
        assertThrows(Exception.class, () -> new HandlerEventDispatcher(host, 5, 1).invoke(new EventHandler(10)));
    }

    @Test
    public void safeAreaInsetsReachTheirTargets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // React Native reads the screen's density once its host has started.
        DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(activity);
        ThemedReactContext context = new ThemedReactContext(new BridgeReactContext(activity), activity, "EvlaTo", 1);
        InsetsHostView hostView = new InsetsHostView(context);
        List<Object> states = new ArrayList<>();
        // Only updateState records anything; both getters return null here.
        hostView.setStateWrapper$evlato(new StateWrapper() {
            @Override
            public ReadableMapBuffer getStateDataMapBuffer() {
                return null;
            }

            @Override
            public ReadableNativeMap getStateData() {
                return null;
            }

            @Override
            public void updateState(WritableMap map) {
                states.add(map);
            }

            @Override
            public void destroyState() {
            }
        });
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(5, 0, 5, 48)).build();
        // Attached, the host view takes the window's insets and consumes them.
        activity.setContentView(hostView);
        // Once the view is attached, it consumes the dispatched insets and pushes exactly one
        // state update.
        assertTrue(ViewCompat.dispatchApplyWindowInsets(hostView, insets).isConsumed());
        assertEquals(1, states.size());

        View bars = new View(activity);
        bars.setPadding(3, 0, 3, 0);
        // Kind 6 pads the view with the status bar top of 24 and the navigation bar bottom of 48.
        // It keeps the view's own side padding of 3 rather than the navigation bars' 5, and it
        // returns the same insets for further dispatch.
        assertSame(insets, new WindowInsetsDispatcher(new SystemBarInsets(bars), 6).onApplyWindowInsets(bars, insets));
        assertEquals(List.of(3, 24, 3, 48), List.of(bars.getPaddingLeft(), bars.getPaddingTop(),
                bars.getPaddingRight(), bars.getPaddingBottom()));
        List<WindowInsetsCompat> handled = new ArrayList<>();
        // Kind 3 passes the insets to the handler once and also returns them unchanged.
        assertSame(insets, new WindowInsetsDispatcher((InsetsHandler) handled::add, 3).onApplyWindowInsets(bars, insets));
        assertEquals(List.of(insets), handled);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void propDispatcherRoutesPropsAndCommandsWithTheirDefaults() {
        // One mock implements the base manager and all three delegate interfaces, so each
        // dispatcher kind can cast it to the delegate that kind needs.
        @SuppressWarnings("rawtypes")
        BaseViewManager manager = mock(BaseViewManager.class,
                withSettings().extraInterfaces(ScreenDelegate.class, WebViewDelegate.class, AppBarDelegate.class));
        ScreenDelegate screens = (ScreenDelegate) manager;
        View view = new View(RuntimeEnvironment.getApplication());
        // Kind 20 routes screen props, and a null value applies that prop's default.
        PropDispatcher screen = new PropDispatcher(manager, 20);
        screen.setProperty(view, "gestureEnabled", null);
        screen.setProperty(view, "homeIndicatorHidden", null);
        screen.setProperty(view, "transitionDuration", null);
        screen.setProperty(view, "transitionDuration", 250.7);
        screen.setProperty(view, "sheetElevation", null);
        screen.setProperty(view, "sheetCornerRadius", null);
        screen.setProperty(view, "sheetLargestUndimmedDetent", null);
        screen.setProperty(view, "screenId", null);
        verify(screens).setGestureEnabled(view, true);
        verify(screens).setHomeIndicatorHidden(view, false);
        // A null transitionDuration defaults to 500, and 250.7 is truncated to 250. The other null
        // defaults are true, false, 24, -1f, -1 and the empty string.
        verify(screens).setTransitionDuration(view, 500);
        verify(screens).setTransitionDuration(view, 250);
        verify(screens).setSheetElevation(view, 24);
        verify(screens).setSheetCornerRadius(view, -1f);
        verify(screens).setSheetLargestUndimmedDetent(view, -1);
        verify(screens).setScreenId(view, "");

        // A name the kind doesn't know goes to React Native's base delegate.
        screen.setProperty(view, "opacity", 0.5);
        // The base delegate receives the opacity converted to the float 0.5f.
        verify(manager).setOpacity(view, 0.5f);

        // Kind 9 routes web view commands and reads their arguments from the array by position.
        PropDispatcher web = new PropDispatcher(manager, 9);
        web.receiveCommand(view, "loadUrl", JavaOnlyArray.of("https://pages.example/"));
        web.receiveCommand(view, "clearCache", JavaOnlyArray.of(true));
        verify((WebViewDelegate) manager).loadUrl(view, "https://pages.example/");
        verify((WebViewDelegate) manager).clearCache(view, true);
        // Kind 26 passes the menu name and its nested array on unchanged.
        new PropDispatcher(manager, 26).receiveCommand(view, "setToolbarMenuElementOptions",
                JavaOnlyArray.of("menu", JavaOnlyArray.of("a")));
        verify((AppBarDelegate) manager).setToolbarMenuElementOptions(view, "menu", JavaOnlyArray.of("a"));
    }

    @Test
    public void eachDeferredCallMakesItsCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> seen = new ArrayList<>();
        List<Integer> requestCodes = new ArrayList<>();
        // onLaunch only records the request code, so no activity ever starts, and the recorded
        // codes can be used to deliver results.
        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public <I, O> void onLaunch(int code, ActivityResultContract<I, O> contract, I input, ActivityOptionsCompat options) {
                requestCodes.add(code);
            }
        };
        registry.register("pick", new ActivityResultContracts.GetContent(), seen::add).launch("image/*");
        registry.register("send", new ActivityResultContracts.StartActivityForResult(), seen::add).launch(new Intent());
        // Kind 1 delivers the synchronous result under the first code, and it reaches the
        // GetContent callback as a uri.
        new DeferredCall(registry, requestCodes.get(0), new ActivityResultContract.SynchronousResult<>(Uri.parse("content://ready")), 1).run();
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        // Kind 2 turns the send failure into a RESULT_CANCELED result that carries the exception
        // as an extra.
        new DeferredCall(registry, failure, requestCodes.get(1), 2).run();
        assertEquals(Uri.parse("content://ready"), seen.get(0));
        ActivityResult cancelled = (ActivityResult) seen.get(1);
        assertEquals(Activity.RESULT_CANCELED, cancelled.getResultCode());
        assertSame(failure, cancelled.getData().getSerializableExtra(
                ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION));

        // media3's queued listener event reaches every listener with its flag.
        ListenerSet<List<Object>> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        listeners.add(seen);
        // The deferred call takes ListenerSet's private collection of listener holders instead of
        // the set itself, so the collection is read by reflection.
        Field holders = ListenerSet.class.getDeclaredField("listeners");
        holders.setAccessible(true);
        // Kind 3 runs the event, with flag 3, on each holder's listener.
        new DeferredCall(holders.get(listeners), 3, (ListenerSet.Event<List<Object>>) l -> l.add("event"), 3).run();
        assertEquals("event", seen.get(2));

        DrmSessionEventListener drm = new DrmSessionEventListener() {
            @Override
            public void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId id, int state) {
                seen.add(windowIndex + "/" + state);
            }
        };
        // Kind 4 calls onDrmSessionAcquired on the given listener with the dispatcher's window
        // index 2 and state 7.
        new DeferredCall(new DrmSessionEventListener.EventDispatcher().withParameters(2, null), 7, drm, 4).run();
        assertEquals("2/7", seen.get(3));

        ProfileInstaller.DiagnosticsCallback diagnostics = new ProfileInstaller.DiagnosticsCallback() {
            @Override
            public void onDiagnosticReceived(int code, Object data) {
            }

            @Override
            public void onResultReceived(int code, Object data) {
                seen.add(code + " " + data);
            }
        };
        // Runnable::run makes the writer's executor run work inline, so kind 5 has already
        // reported result code 4 with "written" to the callback when run returns.
        new DeferredCall(new DeviceProfileWriter(app.getAssets(), Runnable::run, diagnostics, "base.apk", "p.prof",
                "p.profm", app.getFilesDir()), 4, "written", 5).run();
        assertEquals("4 written", seen.get(4));

        // Kind 9 shows a toast through the module. The toast is posted to the main looper, so the
        // looper is idled before the text is read.
        new DeferredCall(new ToastModule(new BridgeReactContext(app)), "Saved", Toast.LENGTH_SHORT, 9).run();
        ShadowLooper.idleMainLooper();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A target of the wrong type for its kind fails only when run.
        assertThrows(ClassCastException.class, () -> new DeferredCall(app, 0, null, 9).run());
    }
}
