// Stand-in for the obfuscated name of Firebase Messaging's service starter: c is the one starter, e
// its queue of messaging events, b the messaging service's class name once resolved; e(context)
// tells whether the app may hold wake locks.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;

public class t_2 {
    private static final t_2 instance = new t_2();

    public final Object e = new ArrayDeque<Intent>();
    public Object b;

    public static t_2 c() {
        return instance;
    }

    public boolean e(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
    }
}
