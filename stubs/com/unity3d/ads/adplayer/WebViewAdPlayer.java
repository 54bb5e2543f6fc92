// Stand-in for Unity Ads' web view ad player (ad SDK): its offerwall-event step has nothing behind
// it here.
package com.unity3d.ads.adplayer;

import com.unity3d.services.ads.offerwall.OfferwallEvent;

public class WebViewAdPlayer {
    public static Object j(OfferwallEvent event) {
        return kotlin.Unit.INSTANCE;
    }
}
