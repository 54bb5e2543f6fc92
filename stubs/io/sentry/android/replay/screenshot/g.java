// Stand-in for a class that R8 made under Sentry's name for the app's Android 8 calls (R8's API
// outlines): k is its API-level guard, which has nothing to check on this platform; c makes a
// notification channel group; l silences a channel.
package io.sentry.android.replay.screenshot;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

public final class g {
    private g() {
    }

    public static void k() {
    }

    public static NotificationChannelGroup c(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void l(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
