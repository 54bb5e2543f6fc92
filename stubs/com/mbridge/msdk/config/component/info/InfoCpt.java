// Stand-in for Mintegral's device-info component (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.mbridge.msdk.config.component.info;

public class InfoCpt {
    public static void h(InfoCpt component, java.util.concurrent.atomic.AtomicBoolean done, com.mbridge.msdk.config.component.base.b_2 callback) {
    }
}
