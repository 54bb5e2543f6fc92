/*
 * Runs SwitchTask on the test thread in two kinds. Kind 1 gets a BillingConnector around a real
 * Play Billing client and its queryProductDetailsAsync method, and the test waits until the given
 * Runnable runs. Kind 3 gets a click's view data, text, listener and path id. With the Facebook
 * SDK's model prediction shadowed, the test reads back the event kept for each path.
 */
package task.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import app.util.HiddenMembers;
import app.util2.BillingConnector;
import app.util2.ProductDetailsParamsBuilder;
import app.util2.ProductType;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.facebook.FacebookSdk;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.FeatureExtractor;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** SwitchTask: the product details query (kind 1), and the click prediction (kind 3) whose answer is kept for the path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.facebook.appevents.ml",
        shadows = SwitchTaskTest.ShadowModelManager.class)
public class SwitchTaskTest {
    /** The model that the Facebook SDK downloads from its server: here it names a purchase for a "buy" button. */
    @Implements(ModelManager.class)
    public static class ShadowModelManager {
        /**
         * Holds the dense feature rows of the last prediction so the test can check their width.
         */
        static float[][] seenFeatures;

        @Implementation
        protected static String[] predict(ModelManager.Task task, float[][] dense, String[] texts) {
            seenFeatures = dense;
            // Only texts[0] is checked. For the "Buy now" click to yield the purchase event, the
            // text handed to the model must end in ", buy now", so the button text arrives
            // lowercased after a comma and a space.
            return new String[] {texts[0].endsWith(", buy now") ? "fb_mobile_purchase" : "other"};
        }
    }

    private static void click(String buttonText, String pathId) throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        // ViewOnClickListener is built through HiddenMembers, with the one view passed as both of
        // its views and the same screen name that the view data uses.
        ViewOnClickListener listener = HiddenMembers.construct(ViewOnClickListener.class, view, view, "CheckoutActivity", null);
        // The view data holds one LinearLayout whose only child is an interacted Button showing
        // the clicked text.
        JSONObject button = new JSONObject().put("classname", "android.widget.Button").put("text", buttonText)
                .put("is_interacted", true).put("childviews", new JSONArray());
        JSONObject viewData = new JSONObject().put("screenname", "CheckoutActivity").put("view", new JSONObject()
                .put("classname", "android.widget.LinearLayout").put("childviews", new JSONArray().put(button)));
        // Kind 3 with the path id stores the predicted event under that id, where
        // PredictionHistoryManager.queryEvent finds it.
        new SwitchTask(viewData, buttonText, listener, pathId, 3).run();
    }

    /** Kind 1 builds a product details query for the given products and sends it to Play Billing's real client. */
    @Test
    public void aProductDetailsQueryReachesPlayBillingThroughTheProxyListener() throws Exception {
        BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
                .setListener((result, purchases) -> { })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        BillingConnector connector = new BillingConnector(client, BillingClient.class,
                BillingClient.class.getMethod("queryProductDetailsAsync", QueryProductDetailsParams.class,
                        ProductDetailsResponseListener.class), ProductDetailsResponseListener.class,
                new ProductDetailsParamsBuilder());
        boolean[] answered = {false};
        // Kind 1 asks for the subscription product "gold"; the Runnable only sets the flag, so the
        // loop below can tell when the answer came.
        new SwitchTask(connector, (Runnable) () -> answered[0] = true, ProductType.SUBS,
                new ArrayList<>(List.of("gold")), 1).run();
        // An unconnected client answers from its own thread through the main looper.
        long deadline = System.currentTimeMillis() + 5000;
        // Idling the main looper runs the posted answer; the five-second deadline makes a missing
        // answer fail assertTrue instead of hanging the test.
        while (!answered[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(answered[0]);
    }

    @Test
    public void aClickedButtonsPredictedEventIsKeptForItsPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.setApplicationId("1234");
        FacebookSdk.setClientToken("test-token");
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(app);
        // An empty JSON object as rules is enough for FeatureExtractor to build features: the
        // dense row that reaches the model has 30 entries, as checked below.
        File rules = File.createTempFile("rules", ".json");
        Files.writeString(rules.toPath(), "{}");
        FeatureExtractor.initialize(rules);

        click("Buy now", "path-1");
        assertEquals("fb_mobile_purchase", PredictionHistoryManager.queryEvent("path-1"));
        assertEquals(30, ShadowModelManager.seenFeatures[0].length);

        // "other" is kept too, so the path isn't predicted again.
        click("Later", "path-2");
        assertEquals("other", PredictionHistoryManager.queryEvent("path-2"));
        // path-3 was never clicked, so nothing is stored for it.
        assertNull(PredictionHistoryManager.queryEvent("path-3"));
    }
}
