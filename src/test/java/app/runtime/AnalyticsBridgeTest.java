/*
 * Checks that AnalyticsBridge forwards each call to the service it wraps and that its fetches read
 * back what those calls left there. The service is a D3_2 whose events and exposures the test
 * inspects. The second test takes FirebaseAnalyticsCallable's kind 0 and kind 1 results from a
 * real FirebaseAnalytics instance. It compares them with the instanceId and sessionId fields
 * reached through that instance.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsBridgeTest {
    @Test
    public void eachCallReachesTheMeasurementService() {
        D3_2 service = new D3_2("1:42:android:app");
        AnalyticsBridge bridge = new AnalyticsBridge(service);
        Bundle screen = new Bundle();
        screen.putString("screen_name", "Home");
        screen.putString("screen_class", "MainActivity");
        // The event goes as (origin, name, params), whatever the bridge's own order.
        bridge.postEvent("app", screen, "screen_view");
        // The current and secondary strings come from the bundle's screen_name and screen_class;
        // the primary string is the id the service was made with.
        assertEquals(List.of("Home", "MainActivity", "1:42:android:app"),
                List.of(bridge.fetchCurrentString(), bridge.fetchSecondaryString(), bridge.fetchPrimaryString()));
        assertEquals(List.of("app", "screen_view"), List.of(service.events.get(0)[0], service.events.get(0)[1]));
        // Nothing has been cached for the quick fetch yet, so it is null here.
        assertNull(bridge.fetchQuickString());

        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "level");
        property.putLong("value", 3L);
        // Sets user property level to 3 under origin app; postNameTask then records an exposure
        // for banner.
        bridge.postBundle(property);
        bridge.postNameTask("banner");
        bridge.fetchCurrentString();
        // An empty prefix returns every property of origin app, and the prefix lev matches level.
        assertEquals(Map.of("level", 3L), bridge.fetchMap("app", "", false));
        assertEquals(1, bridge.fetchList("app", "lev").size());
        assertTrue(service.exposures.containsKey("banner"));
        // Clearing level and the banner exposure leaves both empty again.
        bridge.postBundleUpdate("level", new Bundle(), null);
        bridge.postSecondaryNameTask("banner");
        bridge.fetchCurrentString();
        assertTrue(bridge.fetchMap("app", "", false).isEmpty() && service.exposures.isEmpty());
        // Two fetchLong calls differ, so each call yields a new value.
        assertNotEquals(bridge.fetchLong(), bridge.fetchLong());
    }

    @Test
    public void firebaseAnalyticsGivesItsInstanceAndSessionIds() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        Object instanceId = new FirebaseAnalyticsCallable(analytics, 0).call();
        assertEquals(analytics.a.instanceId, instanceId);
        // Once fetched, the id is cached for the quick fetch.
        assertEquals(instanceId, new AnalyticsBridge(analytics.a).fetchQuickString());
        // Kind 1 yields the session id instead of the instance id.
        assertEquals(analytics.a.sessionId, new FirebaseAnalyticsCallable(analytics, 1).call());
    }
}
