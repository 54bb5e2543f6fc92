/*
 * Exercises ConfigFlagSource in each role it fills: measurement flags with defaults, module
 * version choice, gesture handler relations, touch hit-testing and point transforms, integrity
 * binder conversion, EventBus logging, drawable copying, a style lookup, setting a current object
 * and native library loading. Instances come from a byte and an int, an int alone, getInstance()
 * or from(), while the gesture and view checks are static. Each test calls the member the way its
 * caller would and checks the returned value or the log. setUp starts the application before every
 * test so that views and lookups have a Context.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import app.util4.ProcessEntry;
import com.evlato.AppHost;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import gesture.HandlerConfigurator;
import gestureroot.TouchRootView;
import imaging.Image;
import imaging.StaticDrawableImage;
import integrity.IntegrityService;
import integrity.IntegrityServiceProxy;
import java.util.logging.Level;
import modules.VersionProvider;
import modules.VersionSelection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/** ConfigFlagSource's roles, each called as its callers would, and the gesture relations it reads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConfigFlagSourceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.start();
    }

    @Test
    public void measurementFlagsByIdGiveTheirDefaults() {
        assertEquals(Boolean.FALSE, ConfigFlagSource.BOOLEAN_FLAG_BOXED.get());
        assertEquals(1000, ConfigFlagSource.INT_FLAG_MAX_ERROR_EVENTS.get());
        assertEquals(-1L, ConfigFlagSource.LONG_FLAG_TEST_CACHED.get());
        assertEquals("value|currency", ConfigFlagSource.STRING_FLAG_ATTRIBUTION.get());
        assertEquals(Boolean.TRUE, ConfigFlagSource.BOOLEAN_FLAG_CLIENT2.get());
        // Ids without a branch of their own read the ad id cache time.
        assertEquals(10000L, new ConfigFlagSource((byte) 0, 7).get());
        assertEquals(10000L, new ConfigFlagSource(4).get());
        // getInstance() hands back the same object on every call.
        assertSame(ConfigFlagSource.getInstance(), ConfigFlagSource.getInstance());
    }

    @Test
    public void moduleVersionPickFavoursLocalOnTies() {
        ConfigFlagSource policy = new ConfigFlagSource((byte) 0, 0);
        // Equal versions, 3 and 3, give -1, the local pick; a newer remote, 2 against 3, gives 1.
        assertEquals(-1, policy.selectModule(app, "m", versions(3, 3)).selection);
        assertEquals(1, policy.selectModule(app, "m", versions(2, 3)).selection);
        VersionSelection none = policy.selectModule(app, "m", versions(0, 0));
        assertEquals(0, none.selection);
        // With no local version, remote 1 wins with 1, and the provider is asked with noLocal set;
        // with neither version the selection is 0.
        assertEquals(1, policy.selectModule(app, "m", versions(0, 1)).selection);
    }

    /**
     * Builds a fake provider that returns fixed versions and also checks the noLocal flag it
     * receives.
     */
    private static VersionProvider versions(int local, int remote) {
        return new VersionProvider() {
            @Override
            public int getLocalVersion(Context context, String moduleId) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String moduleId, boolean noLocal) {
                // Asked with noLocal only when there is no local version.
                assertEquals(local == 0, noLocal);
                return remote;
            }
        };
    }

    @Test
    public void gestureRelationsComeFromTheConfigurator() {
        HandlerConfigurator configurator = new HandlerConfigurator();
        ProcessEntry tap = new ProcessEntry(1);
        ProcessEntry pan = new ProcessEntry(2);
        ProcessEntry pinch = new ProcessEntry(3);
        // The maps name partners by tag: tap waits for 2 (pan), pan blocks 3 (pinch), and pinch
        // runs alongside 2 (pan).
        configurator.applyConfig(tap, JavaOnlyMap.of("waitFor", JavaOnlyArray.of(2)));
        configurator.applyConfig(pan, JavaOnlyMap.of("blocksHandlers", JavaOnlyArray.of(3)));
        configurator.applyConfig(pinch, JavaOnlyMap.of("simultaneousHandlers", JavaOnlyArray.of(2)));
        // applyConfig leaves the configurator on the handler, where the relation checks read it.
        assertSame(configurator, tap.configurator);

        assertTrue(ConfigFlagSource.shouldWaitFor(tap, pan));
        // Pinch lists no waitFor, yet pan blocking pinch makes pinch wait for pan.
        assertTrue(ConfigFlagSource.shouldWaitFor(pinch, pan));
        assertFalse(ConfigFlagSource.shouldWaitFor(pan, tap));
        // The relation runs one way only, and a handler never waits for itself.
        assertFalse(ConfigFlagSource.shouldWaitFor(tap, tap));

        // Cancelling needs a shared pointer; a partner that runs alongside is never cancelled.
        tap.pointerIds.add(7);
        // Tap holds pointer 7 but pan holds none yet, so they share no pointer.
        assertFalse(ConfigFlagSource.shouldCancel(tap, pan));
        pan.pointerIds.add(7);
        pinch.pointerIds.add(7);
        // Tap and pinch now share pointer 7 and have no relation, so pinch cancels tap.
        assertTrue(ConfigFlagSource.shouldCancel(tap, pinch));
        assertFalse(ConfigFlagSource.shouldCancel(pan, pinch));
        assertFalse(ConfigFlagSource.shouldCancel(tap, tap));
        // While waiting, only the handler it waits for cancels it.
        tap.isAwaiting = true;
        // The awaiting tap is cancelled by pan, which it waits for, but no longer by pinch,
        // despite the shared pointer.
        assertTrue(ConfigFlagSource.shouldCancel(tap, pan));
        assertFalse(ConfigFlagSource.shouldCancel(tap, pinch));

        assertTrue(ConfigFlagSource.isOneOfStates(5));
        assertFalse(ConfigFlagSource.isOneOfStates(4));
    }

    @Test
    public void touchPointsAndBlockingViews() {
        TouchRootView root = new TouchRootView(app);
        FrameLayout group = new FrameLayout(app);
        View plain = new View(app);
        group.addView(plain);
        root.addView(group);
        group.layout(0, 0, 100, 50);
        plain.layout(20, 10, 60, 30);

        // Bounds are inclusive: (100, 50) on the group's far corner counts as inside, while x
        // 100.5 lies past the 100-wide group.
        assertTrue(ConfigFlagSource.isPointInView(group, 100f, 50f));
        assertFalse(ConfigFlagSource.isPointInView(group, 100.5f, 10f));
        // A group blocks only with a background or right under the root; a plain view when hit.
        assertTrue(ConfigFlagSource.isBlockedBy(group, new float[] {5f, 5f}));
        FrameLayout inner = new FrameLayout(app);
        group.addView(inner);
        inner.layout(0, 0, 10, 10);
        // Inner is one level deeper and has no background, so it doesn't block until a background
        // is set.
        assertFalse(ConfigFlagSource.isBlockedBy(inner, new float[] {5f, 5f}));
        inner.setBackground(new ColorDrawable(0xff000000));
        assertTrue(ConfigFlagSource.isBlockedBy(inner, new float[] {5f, 5f}));
        // (50, 5) misses plain, which spans 20 to 60 by 10 to 30 in the group and is 40 by 20
        // itself.
        assertFalse(ConfigFlagSource.isBlockedBy(plain, new float[] {50f, 5f}));

        group.scrollTo(10, 0);
        PointF local = new PointF();
        // Local x adds the scroll and subtracts the child's left: 50 + 10 − 20 = 40; y is 15 − 10
        // = 5.
        ConfigFlagSource.transformPointToChildCoordinates(50f, 15f, group, plain, local);
        assertEquals(new PointF(40f, 5f), local);
        plain.setScaleX(2f);
        plain.setPivotX(0f);
        ConfigFlagSource.transformPointToChildCoordinates(50f, 15f, group, plain, local);
        // Scale 2 about pivot 0 halves the local x, 40 / 2 = 20, and leaves y at 5.
        assertEquals(new PointF(20f, 5f), local);
    }

    @Test
    public void integrityBinderLocalOrProxied() {
        ConfigFlagSource converter = new ConfigFlagSource((byte) 0, 0);
        assertNull(converter.asInterface(null));
        String descriptor = "com.google.android.play.core.integrity.protocol.IExpressIntegrityService";
        Binder remote = new Binder();
        // A plain Binder with no attached interface is wrapped in a proxy that keeps the binder
        // and the descriptor.
        IntegrityServiceProxy proxy = (IntegrityServiceProxy) converter.asInterface(remote);
        assertSame(remote, proxy.remote);
        assertEquals(descriptor, proxy.descriptor);

        Binder local = new Binder();
        // A local object of another interface still gets the proxy.
        local.attachInterface(() -> local, descriptor);
        assertTrue(converter.asInterface(local) instanceof IntegrityServiceProxy);
        class LocalService implements IntegrityService, android.os.IInterface {
            @Override
            public android.os.IBinder asBinder() {
                return local;
            }
        }
        LocalService localService = new LocalService();
        local.attachInterface(localService, descriptor);
        // Attached under the same descriptor, an object that is an IntegrityService is returned as
        // itself rather than wrapped.
        assertSame(localService, converter.asInterface(local));
    }

    @Test
    public void eventBusLogLevelsAndLines() {
        // Each java.util.logging level maps to an Android priority; CONFIG, which lies between
        // FINE and INFO, falls to DEBUG.
        assertEquals(Log.VERBOSE, ConfigFlagSource.toLogPriority(Level.FINER));
        assertEquals(Log.DEBUG, ConfigFlagSource.toLogPriority(Level.CONFIG));
        assertEquals(Log.INFO, ConfigFlagSource.toLogPriority(Level.INFO));
        assertEquals(Log.WARN, ConfigFlagSource.toLogPriority(Level.WARNING));
        assertEquals(Log.ERROR, ConfigFlagSource.toLogPriority(Level.SEVERE));

        ConfigFlagSource logger = new ConfigFlagSource((byte) 0, 0);
        ShadowLog.clear();
        logger.log(Level.OFF, "dropped", null);
        logger.log(Level.WARNING, "posted", null);
        logger.log("subscribed");
        // Level.OFF writes nothing, so two lines remain: the warning first, then the one-argument
        // call, which logs at DEBUG.
        assertEquals(2, ShadowLog.getLogsForTag("EventBus").size());
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("EventBus").get(0);
        assertEquals(Log.WARN, warning.type);
        // The message is logged with a newline appended.
        assertEquals("posted\n", warning.msg);
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("EventBus").get(1).type);
    }

    @Test
    public void drawableImagesAreCopied() {
        ConfigFlagSource resolver = new ConfigFlagSource((byte) 0, 0);
        ColorDrawable original = new ColorDrawable(0xff00ff00);
        StaticDrawableImage image = new StaticDrawableImage(original);
        assertTrue(resolver.isSupported(image));
        // The copy is a new drawable with the same colour, 0xff00ff00.
        Drawable copy = resolver.createDrawable(image);
        assertNotSame(original, copy);
        assertEquals(0xff00ff00, ((ColorDrawable) copy).getColor());
        // An image holding no drawable, or an Image of another kind, yields null instead of a
        // drawable.
        assertNull(resolver.createDrawable(new StaticDrawableImage(null)));
        Image other = new Image() {};
        assertFalse(resolver.isSupported(other));
        assertNull(resolver.createDrawable(other));
    }

    @Test
    public void calendarItemStyleNeedsAStyle() {
        // from rejects style resource 0 with IllegalArgumentException, so a real style is needed.
        assertThrows(IllegalArgumentException.class, () -> ConfigFlagSource.from(0, app));
        ConfigFlagSource style = ConfigFlagSource.from(android.R.style.Widget_Button, app);
        assertEquals(27, style.id);
    }

    @Test
    public void setCurrentTellsWhetherOneWasSet() {
        ConfigFlagSource holder = new ConfigFlagSource((byte) 0, 0);
        // Clears com.facebook.internal.a.e first so the results don't depend on what earlier tests
        // left there.
        com.facebook.internal.a.e = null;
        assertFalse(holder.setCurrent(new com.facebook.internal.a()));
        assertTrue(holder.setCurrent(null));
        assertNull(com.facebook.internal.a.e);
    }

    @Test
    public void nativeLibrariesLoadByName() {
        ConfigFlagSource loader = new ConfigFlagSource((byte) 0, 0);
        assertTrue(loader.loadLibrary("NitroRnllsplash"));
        // A name with no library behind it throws UnsatisfiedLinkError rather than returning
        // false.
        assertThrows(UnsatisfiedLinkError.class, () -> loader.loadLibrary("missing-library"));
    }
}
