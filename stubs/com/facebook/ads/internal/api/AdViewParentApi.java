// Stand-in for Meta Audience Network's ad view parent API (ad SDK).
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
