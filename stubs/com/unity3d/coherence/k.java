// Stand-in for an obfuscated Unity Ads native-session interface (ad SDK): the reporter that lifecycle
// events go to, as (event, flags, discriminator).
package com.unity3d.coherence;

public interface k {
    void a(int event, int flags, String discriminator);
}
