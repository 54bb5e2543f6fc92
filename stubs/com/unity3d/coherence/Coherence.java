// Stand-in for Unity Ads' native-session host object (ad SDK): the context and preferences that the
// native side works with.
package com.unity3d.coherence;

import android.content.Context;
import android.content.SharedPreferences;

public class Coherence {
    public final Context context;
    public final SharedPreferences preferences;

    public Coherence(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
