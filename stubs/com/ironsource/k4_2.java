// Stand-in for an obfuscated ironSource class (ad SDK): its step for an adapter wrapper; the SDK isn't here, so it does nothing.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;

public class k4_2 {
    public static void c(AdapterBaseWrapper wrapper) {
    }
}
