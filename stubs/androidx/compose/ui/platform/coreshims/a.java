// Stand-in for a class that R8 made under Compose UI's name for the app's Android 8 calls (R8's API
// outlines): t is its API-level guard, which has nothing to check on this platform; b makes a
// notification channel.
package androidx.compose.ui.platform.coreshims;

import android.app.NotificationChannel;

public final class a {
    private a() {
    }

    public static void t() {
    }

    public static NotificationChannel b(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }
}
