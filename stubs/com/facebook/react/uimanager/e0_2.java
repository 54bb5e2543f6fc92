// Stand-in for an obfuscated lambda class that R8 placed in React Native's package: its step has
// nothing behind it here.
package com.facebook.react.uimanager;

public class e0_2 {
    public void invoke() {
    }
}
