/*
 * Points and the angle center arrive as ReadableMap, colors, locations and border radii as
 * ReadableArray, and the angle as a float. useAngle is a separate boolean set by its own call.
 */
package delegates;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface LinearGradientDelegate {
    void setStartPoint(View view, ReadableMap value);
    void setColors(View view, ReadableArray value);
    void setLocations(View view, ReadableArray value);
    void setUseAngle(View view, boolean value);
    void setAngle(View view, float value);
    void setBorderRadii(View view, ReadableArray value);
    void setAngleCenter(View view, ReadableMap value);
    void setEndPoint(View view, ReadableMap value);
}
