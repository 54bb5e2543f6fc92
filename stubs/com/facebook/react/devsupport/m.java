// Stand-in for React Native's obfuscated shake listener: it holds the dev support manager (a) whose
// dev menu a shake opens.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

public class m {
    public final DevSupportManager a;

    public m(DevSupportManager a) {
        this.a = a;
    }
}
