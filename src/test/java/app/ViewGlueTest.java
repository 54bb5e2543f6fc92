package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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

/** Image sources, load timing, named events and the player listener group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        instrumentedPackages = {"com.facebook.react.bridge.NativeMap", "com.facebook.react.bridge.ReadableNativeMap",
                "com.facebook.react.bridge.WritableNativeMap"})
public class ViewGlueTest {
    @Test
    public void imageSourceFromANameOrAUri() {
        Application app = RuntimeEnvironment.getApplication();
        ImageSource remote = new ImageSource(app, "https://images.example/a.png", 2.0, 1.5, cache.CacheControl.DEFAULT);
        assertFalse(remote.getLocal());
        assertEquals(Uri.parse("https://images.example/a.png"), remote.getUri());
        assertEquals(3.0, remote.getScale(), 0.0);

        // A bare number is a resource id; a name the app doesn't have resolves to no uri.
        ImageSource byId = new ImageSource(app, "42", 0.0, 0.0, cache.CacheControl.DEFAULT);
        assertTrue(byId.getLocal());
        assertEquals(Uri.parse("res:/42"), byId.getUri());
        assertEquals(Uri.EMPTY, new ImageSource(app, "No-Such-Icon", 0.0, 0.0, cache.CacheControl.DEFAULT).getUri());
        assertEquals(Uri.EMPTY, new ImageSource(app, null, 0.0, 0.0, cache.CacheControl.DEFAULT).getUri());

        assertEquals(byId, new ImageSource(app, "42", 0.0, 0.0, cache.CacheControl.DEFAULT));
        assertEquals(byId.hashCode(), new ImageSource(app, "42", 0.0, 0.0, cache.CacheControl.DEFAULT).hashCode());
        assertFalse(byId.equals(new ImageSource(app, "42", 1.0, 1.0, cache.CacheControl.DEFAULT)));
    }

    @Test
    public void loadTimeIsWrittenIntoTheDrawable() throws Exception {
        TimedDrawable drawable = new TimedDrawable();
        LoadTimingListener listener = new LoadTimingListener(drawable);
        listener.onSubmit("image", null);
        Thread.sleep(20);
        listener.onFinalImageSet("image", null, null);
        assertTrue(drawable.getElapsedMillis() >= 20 && drawable.getElapsedMillis() < 10_000);
    }

    @Test
    public void namedEventCarriesItsNamesAndANewPayload() {
        SoLoader.setInTestMode();
        NativeLoader.initIfUninitialized(new NativeLoaderToSoLoaderDelegate());
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
        NamedEvent event = new NamedEvent(1, 7, "topTabSelected", "onTabSelected") {};
        assertEquals("topTabSelected", event.getEventName());
        assertEquals("onTabSelected", event.g());
        assertEquals(7, event.getViewTag());
        assertEquals(0, event.getCoalescingKey());
        // React Native reads the payload when it dispatches the event: a new map each time.
        List<Object> dispatched = new ArrayList<>();
        RCTModernEventEmitter emitter = (surfaceId, viewTag, eventName, canCoalesce, key, data, category) -> {
            dispatched.add(surfaceId + "/" + viewTag + " " + eventName);
            dispatched.add(data);
        };
        event.dispatchModern(emitter);
        event.dispatchModern(emitter);
        assertEquals("1/7 topTabSelected", dispatched.get(0));
        assertNotNull(dispatched.get(1));
        assertNotSame(dispatched.get(1), dispatched.get(3));
    }

    @Test
    public void playerCallbacksFanOutToEveryListener() {
        List<String> calls = new ArrayList<>();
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
        assertEquals(List.of("first event p1", "second event p1", "first released p1", "second released p1"), calls);
    }
}
