// Stand-in for an obfuscated Liftoff Monetize (Vungle) platform class (ad SDK): a keeps the app set
// id that Play services handed it.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class c_2 {
    public String appSetId;

    public static void a(c_2 platform, AppSetIdInfo info) {
        platform.appSetId = info == null ? null : info.getId();
    }
}
