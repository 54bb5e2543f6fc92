// Stand-in for ironSource's ad quality bridge (ad SDK): its step that the app's code calls has nothing behind it here.
package com.ironsource.mediationsdk.adquality;

public class AdQualityBridge {
    public static void a(AdQualityBridge bridge) {
    }
}
