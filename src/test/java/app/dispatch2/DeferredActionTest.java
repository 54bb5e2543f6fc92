/*
 * Runs two DeferredAction kinds against an initialised Facebook SDK and checks their effects in
 * the SDK's own state. Kind 1 logs a named suggested event, found by polling AppEventQueue until a
 * key for the app id appears, and kind 2 writes a key and value into the default SharedPreferences
 * of the SDK's application context.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import app.util.HiddenMembers;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DeferredAction's Facebook SDK kinds: a suggested event's handling and the user-data store's write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeferredActionTest {
    @Test
    @SuppressWarnings("deprecation")
    public void suggestedEventsAreLoggedAndUserDataIsWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.setApplicationId("1234");
        FacebookSdk.setClientToken("test-token");
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(app);

        // A production event that the app's suggested-events settings name is logged for its button.
        SuggestedEventsManager.INSTANCE.populateEventsFromRawJsonString$facebook_core_release(
                "{\"production_events\":[\"fb_mobile_add_to_cart\"]}");
        // Kind 1 takes the event name and the button text "Add to cart".
        new DeferredAction("fb_mobile_add_to_cart", "Add to cart", 1).run();
        // The event reaches the queue on another thread, so the test polls for up to five seconds.
        long deadline = System.currentTimeMillis() + 5000;
        while (AppEventQueue.getKeySet().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // The first queued key carries app id "1234", so the event was logged under the configured
        // app.
        assertTrue(AppEventQueue.getKeySet().iterator().next().getApplicationId().equals("1234"));

        // Any other action writes the pair into the user-data store's preferences, initialising the
        // store (over the SDK's application context) when it isn't yet.
        ((AtomicBoolean) HiddenMembers.get(UserDataStore.class, null, "initialized")).set(false);
        // The first argument is the preferences key, and the JSON value is stored unchanged.
        new DeferredAction("com.facebook.appevents.UserDataStore.userData", "{\"em\":\"hash\"}", 2).run();
        // The value is read back from the SDK's application context, which kind 2 is expected to
        // have used.
        assertEquals("{\"em\":\"hash\"}", PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                .getString("com.facebook.appevents.UserDataStore.userData", null));
    }
}
