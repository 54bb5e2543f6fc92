// Stand-in for an obfuscated Liftoff Monetize (Vungle) platform class (ad SDK): a keeps the app set
// id that Play services handed it, and hands it on to a consumer.
package com.vungle.ads.internal.platform;

import androidx.core.util.Consumer;

import com.google.android.gms.appset.AppSetIdInfo;

public class c_2 {
    public String appSetId;

    public static void a(c_2 platform, AppSetIdInfo info) {
        platform.appSetId = info == null ? null : info.getId();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(c_2 platform, Consumer consumer) {
        if (consumer != null) {
            consumer.accept(platform.appSetId);
        }
    }
}
