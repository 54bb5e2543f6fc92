// Stand-in for SafeDK's touch hook (ad-monitoring SDK, not rebuilt here): the SDK matches touches to
// ads shown by the given SDK package; with no ads here there is nothing to match.
package com.safedk.android.analytics.brandsafety;

import android.app.Activity;
import android.view.MotionEvent;

public class DetectTouchUtils {
    public static void activityOnTouch(Activity activity, String sdkPackage, MotionEvent event) {
    }
}
