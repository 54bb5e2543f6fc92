// Stand-in for an obfuscated Vungle image view holder (ad SDK), that i hands a bitmap to.
package com.vungle.ads.internal.util;

public class j {
}
