// Stand-in for the obfuscated name of Firebase Messaging's wake lock holder: c starts a service for
// an intent, as the holder does once it has taken its wake lock.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class B_2 {
    public static ComponentName c(Context context, Intent intent) {
        return context.startService(intent);
    }

    /** Ends a delivery intent's wake lock; no wake lock is held here. */
    public static void b(Intent intent) {
    }
}
