// Stand-in for an obfuscated Mintegral back-press dispatcher interface (ad SDK): a, told of a target
// and whether the back press is enabled for it.
package com.mbridge.msdk.config.activity.backdispatcher;

import com.mbridge.msdk.config.component.base.d;

public interface b_2 {
    void a(d target, boolean enabled);
}
