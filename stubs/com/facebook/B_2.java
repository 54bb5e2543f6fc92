// Stand-in for the obfuscated name of the Facebook SDK's FacebookSdk, as the app's code was built
// against it: a is the SDK's application context, b its application id; the SDK answers both.
package com.facebook;

import android.content.Context;

public class B_2 {
    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }
}
