// Stand-in for an obfuscated Play services class that React Native Firebase keeps the application
// context in (field b).
package com.google.android.gms.internal.auth;

import android.content.Context;

public class l {
    public static Context b;
}
