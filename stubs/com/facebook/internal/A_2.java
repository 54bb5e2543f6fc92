// Stand-in for the obfuscated name of the Facebook SDK's gatekeeper manager: b asks the SDK's own for
// a gatekeeper of an app, with a default.
package com.facebook.internal;

public class A_2 {
    public static boolean b(String name, String applicationId, boolean defaultValue) {
        return FetchedAppGateKeepersManager.getGateKeeperForKey(name, applicationId, defaultValue);
    }
}
