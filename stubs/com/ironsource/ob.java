// Stand-in for an obfuscated ironSource rewarded ad listener (ad SDK): its step that the app's code calls has nothing behind it here.
package com.ironsource;

public class ob {
    public static void i(pd ad, com.unity3d.mediation.rewarded.LevelPlayReward reward, String placement, d1_2.a event) {
    }
}
