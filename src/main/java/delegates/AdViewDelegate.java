/*
 * Setters take the target view and one value, while loadAd and destroy take only the view and so
 * carry no data. Extra parameters come as ReadableArray in three forms, plain, boolean and string,
 * and adViewId arrives as a JavaScript number, a double.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface AdViewDelegate {
    void setAdFormat(View view, String value);
    void setBoolLocalExtraParameters(View view, ReadableArray value);
    void setLoadOnMount(View view, boolean value);
    void setAdUnitId(View view, String value);
    void setAdViewId(View view, double value);
    void setCustomData(View view, String value);
    void setExtraParameters(View view, ReadableArray value);
    void setAdaptiveBannerEnabled(View view, boolean value);
    void setAutoRefresh(View view, boolean value);
    void setStrLocalExtraParameters(View view, ReadableArray value);
    void setPlacement(View view, String value);
    void loadAd(View view);
    void destroy(View view);
}
