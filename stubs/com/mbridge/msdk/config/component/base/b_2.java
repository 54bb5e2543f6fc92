// Stand-in for an obfuscated Mintegral callback (ad SDK), which the app's code only hands on.
package com.mbridge.msdk.config.component.base;

public class b_2 {
}
