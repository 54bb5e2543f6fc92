// Stand-in for Mintegral's video component (ad SDK, not rebuilt here): g is the step that the app's
// callback runs on it, and there is no video here.
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public static void g(VCCpt component) {
    }
}
