// Stand-in for Meta Audience Network's banner view (ad SDK): access$001 is the accessor through
// which its parent API hands on a configuration change.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView view, Configuration configuration) {
        view.onConfigurationChanged(configuration);
    }
}
