// Stand-in for Meta Audience Network's dynamic loader (ad SDK): its media view API shows nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    public interface DynamicLoader {
        MediaViewApi createMediaViewApi();
    }

    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        // Loads no SDK code; initialize ignores its arguments.
        return () -> new MediaViewApi() {
            @Override
            public void initialize(AdViewConstructorParams params, MediaView view) {
            }
        };
    }
}
