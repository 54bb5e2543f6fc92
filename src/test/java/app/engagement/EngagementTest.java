package app.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        assertThrows(IllegalStateException.class, context.storage::initialize);

        // A component that prepares itself is counted but not marked initialised.
        InitializableComponent prepared = new InitializableComponent(context) {
            @Override
            public boolean isPrepared() {
                return true;
            }
        };
        prepared.initialize();
        assertFalse(prepared.initialized);
        assertEquals(2, context.componentCount);
        assertEquals(1, context.initializedCount.get());
    }

    @Test
    public void consentCategoriesCoverTheirSignals() {
        assertEquals(List.of(ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE), List.of(ConsentCategory.STORAGE.types));
        assertTrue(List.of(ConsentCategory.DMA.types).equals(List.of(ConsentSignal.AD_USER_DATA)));
    }

    @Test
    public void eventParcelWritesAndReadsBack() {
        Bundle params = new Bundle();
        params.putString("screen", "home");
        EventParcel event = new EventParcel("screen_view", new ReflectionUtils2(params), "app", 1000L, 250L);
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EventParcel read = EventParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("screen_view", read.name);
        assertEquals("home", read.params.bundle.getString("screen"));
        assertEquals("app", read.origin);
        assertEquals(List.of(1000L, 250L), List.of(read.timestamp, read.duration));
        assertEquals("origin=app,name=screen_view,params=" + params, event.toString());

        // A copy keeps the event but takes new times.
        EventParcel later = new EventParcel(event, 2000L, 10L);
        assertEquals(List.of("screen_view", 2000L, 10L), List.of(later.name, later.timestamp, later.duration));
    }
}
