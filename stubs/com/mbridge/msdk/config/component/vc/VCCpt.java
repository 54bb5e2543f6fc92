// Stand-in for Mintegral's video component (ad SDK, not rebuilt here): g and i (with a message) are
// the steps that the app's callbacks run on it, and there is no video here.
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public static void g(VCCpt component) {
    }

    public static void i(VCCpt component, String message) {
    }

    public static void q() {
    }
}
