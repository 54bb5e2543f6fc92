// The Facebook SDK's feature extractor is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package prediction

import app.util.HiddenMembers
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import org.json.JSONObject

/**
 * The steps of the Facebook SDK's suggested-events prediction that a click's task takes in turn:
 * the view's dense features, the button's text feature, and the handling of a predicted event.
 */
object PredictionUtils {
    /** The clicked view's dense features under [appName], or null before the rules are loaded. */
    @JvmStatic
    fun extractFeatures(appName: String, viewData: JSONObject?): FloatArray? =
        FeatureExtractor.getDenseFeatures(viewData!!, appName)

    /**
     * buttonText must be non-null, because the !! throws NullPointerException before the SDK is
     * reached; the result is the SDK's text feature built from the button text, the screen name
     * and the app name.
     */
    @JvmStatic
    fun textFeature(buttonText: String?, screenName: String, appName: String): String =
        FeatureExtractor.getTextFeature(buttonText!!, screenName, appName)

    /** Logs a predicted event for the button, or sends it for review, as the SDK's settings say. */
    @JvmStatic
    fun processPrediction(event: String, buttonText: String?, features: FloatArray) {
        // Calls the companion's processPredictedResult by name through HiddenMembers, with the
        // companion as receiver and the event, the button text and the features in that order;
        // unlike textFeature, this call accepts a null buttonText and passes it on.
        HiddenMembers.call(ViewOnClickListener.Companion::class.java, "processPredictedResult",
            ViewOnClickListener.Companion, event, buttonText, features)
    }
}
