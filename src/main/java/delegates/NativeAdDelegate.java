/*
 * Setters take the view and one value; updateAssetView takes a double and a string; loadAd,
 * renderNativeAd and destroyAd take only the view, so they carry no data.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface NativeAdDelegate {
    void setBoolLocalExtraParameters(View view, ReadableArray value);
    void setAdUnitId(View view, String value);
    void setCustomData(View view, String value);
    void setExtraParameters(View view, ReadableArray value);
    void setStrLocalExtraParameters(View view, ReadableArray value);
    void setPlacement(View view, String value);
    void updateAssetView(View view, double arg0, String arg1);
    void loadAd(View view);
    void renderNativeAd(View view);
    void destroyAd(View view);
}
