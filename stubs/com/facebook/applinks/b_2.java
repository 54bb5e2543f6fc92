// Stand-in for an obfuscated Facebook app-links class (the app-links module isn't on this build's
// class path): the app-link data source made for a context with its two converters and kind.
package com.facebook.applinks;

import android.content.Context;

public class b_2 {
    public final Context context;
    public final Object platformConverter;
    public final Object capabilityConverter;
    public final int kind;

    public b_2(Context context, Object platformConverter, Object capabilityConverter, int kind) {
        this.context = context;
        this.platformConverter = platformConverter;
        this.capabilityConverter = capabilityConverter;
        this.kind = kind;
    }
}
