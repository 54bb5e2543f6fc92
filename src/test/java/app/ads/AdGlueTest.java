/*
 * Exercises small adapters used around ad SDKs under Robolectric: listener add and remove steps, a
 * task that fires native ad callbacks by kind, an animator update listener that moves a view, a
 * session handle, a frame-level image cache key, binder proxies that create ad managers, and a
 * monitor task. Each test builds its collaborators directly and checks one visible effect, such as
 * a shared listener list, recorded callback strings, a view's translation or the transactions a
 * fake binder receives. The listener test touches a static list, so it must leave that list empty
 * for other tests.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Application;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import app.util3.AdManagerProxy;
import app.util3.NativeAdManagerProxy;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.facebook.cache.common.SimpleCacheKey;
import android.view.View;
import app.ads2.AdSession;
import com.ironsource.Ib;
import com.ironsource.adqualitysdk.sdk.i.ue32;
import com.ironsource.adqualitysdk.sdk.i.ufb3a;
import com.ironsource.adqualitysdk.sdk.i.ufb68;
import com.ironsource.adqualitysdk.sdk.i.ufba2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.mbridge.msdk.config.component.animation.j;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import java.util.ArrayList;
import java.util.List;
import app.monitor.tasks.MonitorTask;
import nativead.NativeAdEventTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ad network glue: impression listeners, native ad events, animator, sessions, frame keys, proxies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdGlueTest {
    @Test
    public void impressionListenersAreAddedAndRemoved() {
        // An empty anonymous listener is enough because only its identity in the shared list is
        // checked.
        LevelPlayImpressionDataListener listener = new LevelPlayImpressionDataListener() { };
        ArrayList<Object> args = new ArrayList<>(List.of(listener));
        // The add step and the remove step both take the listener from the same one-element
        // argument list.
        new ufba2(new ufb3a()).ﾒ(args, new ue32());
        assertTrue(Ib.a_4.listeners.contains(listener));
        // Removal must leave the static list empty; a listener left behind here would leak into
        // any later test that reads Ib.a_4.
        new ufb68(new ufb3a()).ﾒ(args, new ue32());
        assertTrue(Ib.a_4.listeners.isEmpty());
        // An empty argument list throws IndexOutOfBoundsException, so the step reads index 0
        // without a size check.
        assertThrows(IndexOutOfBoundsException.class, () -> new ufba2(new ufb3a()).ﾒ(new ArrayList<>(), new ue32()));
    }

    @Test
    public void nativeAdEventsFireToTheirListener() {
        List<String> events = new ArrayList<>();
        LevelPlayNativeAd ad = new LevelPlayNativeAd(new LevelPlayNativeAd.Listener() {
            @Override
            public void onAdClicked(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
                events.add("clicked " + adInfo.adUnit);
            }

            @Override
            public void onAdImpression(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
                events.add("impression " + adInfo.adUnit);
            }
        });
        // Kind 0 reaches onAdClicked and kind 7 reaches onAdImpression, each given the AdInfo's
        // adUnit; the expected list also fixes that order.
        new NativeAdEventTask(ad, new AdInfo("feed"), 0).run();
        new NativeAdEventTask(ad, new AdInfo("feed"), 7).run();
        assertEquals(List.of("clicked feed", "impression feed"), events);
    }

    @Test
    public void slideAnimatorMovesTheViewVertically() {
        View view = new View(RuntimeEnvironment.getApplication());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 120f);
        // Jumping to the full duration puts the animated value at its end, 120, so the listener
        // sees the final value rather than the start.
        animator.setCurrentPlayTime(animator.getDuration());
        new j(view, 1).onAnimationUpdate(animator);
        assertEquals(120f, view.getTranslationY(), 0f);
        // Mode 2 is expected to throw ClassCastException for an int animator, whose animated value
        // is an Integer rather than a Float.
        assertThrows(ClassCastException.class, () -> new j(view, 2).onAnimationUpdate(ValueAnimator.ofInt(0, 5)));
    }

    @Test
    public void adSessionHandleComesFromTheInstanceAlone() {
        AdSession session = new AdSession("instance-1", "ad-1");
        // Only the instance id reaches the handle; the ad id passed second plays no part in it.
        assertEquals("instance-1", session.getSessionHandle().instanceId);
    }

    @Test
    public void frameCacheKeyComparesByImageAndFrame() {
        SimpleCacheKey image = new SimpleCacheKey("https://images.example/a.gif");
        FrameCacheKey frame = new FrameCacheKey(image, 3);
        // Equality is by value: a new image key over the same string with the same frame index
        // compares equal, while index 4 does not.
        assertEquals(frame, new FrameCacheKey(new SimpleCacheKey("https://images.example/a.gif"), 3));
        assertFalse(frame.equals(new FrameCacheKey(image, 4)));
        // Worked hash: the image key's hash times 1013, plus the frame index 3.
        assertEquals(image.hashCode() * 1013 + 3, frame.hashCode());
        // URI matching goes through the image key, so the image's own URI counts as contained.
        assertTrue(frame.containsUri(Uri.parse("https://images.example/a.gif")));
        // A frame key still reports no URI string of its own.
        assertNull(frame.getUriString());
        assertEquals("FrameCacheKey{imageCacheKey=https://images.example/a.gif, frameIndex=3}", frame.toString());
    }

    @Test
    public void adManagerCallsReachTheirBinder() throws Exception {
        String descriptor = "com.google.android.gms.ads.internal.client.IAdManagerCreator";
        List<String> calls = new ArrayList<>();
        Object manager = new Object();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Arguments are read in the order the proxy writes them: interface token, wrapped
                // context binder, unit string, int, then an optional wrapped listener.
                data.enforceInterface(descriptor);
                Object context = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                String call = code + " " + context + " " + data.readString() + " " + data.readInt();
                // Remaining data tells the calls that send a listener apart from createAdManager,
                // which sends none.
                if (data.dataAvail() > 0) {
                    call += " " + ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                }
                calls.add(call);
                // The reply starts with the no-exception header and then the wrapped manager,
                // matching the order in which a proxy reads its reply.
                reply.writeNoException();
                reply.writeStrongBinder(ObjectWrapper.wrap(manager).asBinder());
                return true;
            }
        };
        IObjectWrapper context = ObjectWrapper.wrap("context");
        AdManagerProxy ads = new AdManagerProxy(service, descriptor, 0);
        assertSame(manager, ObjectWrapper.unwrap(ads.createAdManager(context, "unit", 5)));
        ads.createRewardedManager(context, "unit", 6, ObjectWrapper.wrap("listener"));
        new NativeAdManagerProxy(service, descriptor, 0).createNativeManager(context, "unit", 7, ObjectWrapper.wrap("listener"));
        // Each entry is the transaction code, context, unit, number and optional listener, so this
        // list pins which code each proxy method sends.
        assertEquals(List.of("2 context unit 5", "8 context unit 6 listener", "3 context unit 7 listener"), calls);
    }

    @Test
    public void monitorTaskSendsTheReportOfItsKind() {
        com.mbridge.msdk.config.component.midi.monitor.a monitor = new com.mbridge.msdk.config.component.midi.monitor.a();
        new MonitorTask(monitor, 0).run();
        new MonitorTask(monitor, 1).run();
        // Kind 0 reports a, and every other kind, negative ones included, reports b.
        new MonitorTask(monitor, -3).run();
        assertEquals(List.of("a", "b", "b"), monitor.reports);
    }
}
