/*
 * Covers measurement runtime parts that share one AppMeasurementContext. Components register on it
 * and need its storage before they run, consent categories list their signals, EventParcel
 * round-trips through a Parcel, and the engagement handler records screen time through the
 * context's eventLogger. The engagement test fills the context in the order its parts read it:
 * storage created and initialised, then the engagement and screen sessions with a current screen,
 * then the logger, and only then the handler. Robolectric's main looper is advanced by hand to
 * fire the delayed engagement record.
 */
package app.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The measurement runtime's components, consent categories and event records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EngagementTest {
    @Test
    public void componentsAreInitialisedOnceAndManagedThroughStorage() {
        AppMeasurementContext context = new AppMeasurementContext();
        ManagedComponent managed = new ManagedComponent(context) { };
        // Storage must exist, then be initialised, before a managed component may run.
        assertThrows(IllegalStateException.class, managed::checkState);
        context.storage = new StorageComponent(context);
        assertThrows(IllegalStateException.class, managed::checkState);
        context.storage.initialize();
        managed.checkState();
        // Storage may be initialised only once; a second call fails with the same exception type.
        assertThrows(IllegalStateException.class, context.storage::initialize);

        // A component that prepares itself is counted but not marked initialised.
        InitializableComponent prepared = new InitializableComponent(context) {
            @Override
            public boolean isPrepared() {
                return true;
            }
        };
        prepared.initialize();
        // Because isPrepared() answers true, initialize() leaves initialized false. componentCount
        // still reaches 2, while initializedCount shows only the storage's one initialisation.
        assertFalse(prepared.initialized);
        assertEquals(2, context.componentCount);
        assertEquals(1, context.initializedCount.get());
    }

    @Test
    public void consentCategoriesCoverTheirSignals() {
        // Categories are compared as ordered lists, so STORAGE must list ad storage before
        // analytics storage.
        assertEquals(List.of(ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE), List.of(ConsentCategory.STORAGE.types));
        assertTrue(List.of(ConsentCategory.DMA.types).equals(List.of(ConsentSignal.AD_USER_DATA)));
    }

    @Test
    public void eventParcelWritesAndReadsBack() {
        Bundle params = new Bundle();
        params.putString("screen", "home");
        EventParcel event = new EventParcel("screen_view", new EventParams(params), "app", 1000L, 250L);
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // Rewinds to the start so that createFromParcel reads what writeToParcel just wrote.
        parcel.setDataPosition(0);
        EventParcel read = EventParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("screen_view", read.name);
        assertEquals("home", read.params.bundle.getString("screen"));
        assertEquals("app", read.origin);
        assertEquals(List.of(1000L, 250L), List.of(read.timestamp, read.duration));
        // toString gives the origin, then the name, then the Bundle's own text form.
        assertEquals("origin=app,name=screen_view,params=" + params, event.toString());

        // A copy keeps the event but takes new times.
        EventParcel later = new EventParcel(event, 2000L, 10L);
        assertEquals(List.of("screen_view", 2000L, 10L), List.of(later.name, later.timestamp, later.duration));
    }

    @Test
    public void engagementIsRecordedWithTheScreenAndAgainAfterTheDelay() {
        AppMeasurementContext context = new AppMeasurementContext();
        context.storage = new StorageComponent(context);
        context.storage.initialize();
        context.engagementSession = new EngagementSession();
        context.screenSession = new ScreenSession(context);
        context.screenSession.start();
        context.screenSession.setScreen(new ScreenInfo("Home", "MainActivity", 7L));
        List<Bundle> events = new ArrayList<>();
        context.eventLogger = new EventLogger() {
            @Override
            public void log(String origin, Bundle params, String name) {
                // Every record must come with origin auto and name _e, whichever of the two
                // logging methods is used.
                assertEquals(List.of("auto", "_e"), List.of(origin, name));
                events.add(params);
            }

            @Override
            public void logEvent(String origin, Bundle params, String name) {
                log(origin, params, name);
            }
        };
        EngagementHandler handler = new EngagementHandler(context);
        EngagementTracker tracker = handler.tracker;
        long start = tracker.startTime;
        // Before start() the tracker refuses to record at all, even a 5000 ms span.
        assertThrows(IllegalStateException.class, () -> tracker.recordEngagement(start + 5000, false, false));
        handler.start();

        // Under a second is dropped unless forced; an interim record sends nothing.
        assertFalse(tracker.recordEngagement(start + 600, false, false));
        // At 1500 ms the third argument marks an interim record. It returns true but logs nothing,
        // and it does not move the base that later records measure from.
        assertTrue(tracker.recordEngagement(start + 1500, false, true));
        assertTrue(events.isEmpty());
        // A final record measures from the last final one and names the screen.
        assertTrue(tracker.recordEngagement(start + 4000, false, false));
        // With no earlier final record, the span runs from startTime: 4000 − 0 = 4000 ms,
        // unaffected by the interim call at 1500.
        assertEquals(4000L, events.get(0).getLong("_et"));
        assertEquals(List.of("Home", "MainActivity", 7L),
                List.of(events.get(0).getString("_sn"), events.get(0).getString("_sc"), events.get(0).getLong("_si")));
        assertTrue(context.engagementSession.activityTime.value > 0);

        // The engagement task records again once the engagement delay has passed.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.HOURS);
        assertEquals(2, events.size());
        // An _et above 3,000,000 ms shows that the second record's span comes from the looper time
        // advanced by idling, not from the 4000 ms of the earlier calls.
        assertTrue(events.get(1).getLong("_et") > 3_000_000L);

        // Delayed tasks hand their time to the timed component; a screen's task clears itself.
        context.timedComponent = new TimedComponent(context);
        context.timedComponent.start();
        new DelayedTask(context.timedComponent, 5L).run();
        context.screenSession.pendingTask = new DelayedTask(context.screenSession, 9L);
        context.screenSession.pendingTask.run();
        // The task holding the timed component stores its 5 in delayedTime. The task holding the
        // screen session sends its 9 to handledTime and clears pendingTask.
        assertEquals(List.of(5L, 9L), List.of(context.timedComponent.delayedTime, context.timedComponent.handledTime));
        assertEquals(null, context.screenSession.pendingTask);
    }
}
