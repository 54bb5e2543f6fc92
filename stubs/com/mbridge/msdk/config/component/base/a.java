// Stand-in for an obfuscated Mintegral class (ad SDK, not rebuilt here): c hands a back press for a
// target to a component, and there is no ad activity here.
package com.mbridge.msdk.config.component.base;

public class a {
    public static void c(e component, d target, boolean enabled) {
    }
}
