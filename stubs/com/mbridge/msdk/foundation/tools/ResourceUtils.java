// Stand-in for Mintegral's resource helper (ad SDK): a resource's id by its name and type in the
// app's package, 0 when there is none.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
