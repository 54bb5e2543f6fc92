// Stand-in for an obfuscated Mintegral callback interface (ad SDK): a, run when its event happens.
package com.mbridge.msdk.config.component.base.sub;

public interface c_2 {
    void a();
}
