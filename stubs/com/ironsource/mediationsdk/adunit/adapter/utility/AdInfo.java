// Stand-in for LevelPlay's ad info (ad SDK): which ad unit an event is about.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    public final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }
}
