// Stand-in for Liftoff Monetize's ad payload (ad SDK, not rebuilt here): the ad that a click
// belongs to.
package com.vungle.ads.internal.ui;

public class AdPayload {
    public final String adId;

    public AdPayload(String adId) {
        this.adId = adId;
    }
}
