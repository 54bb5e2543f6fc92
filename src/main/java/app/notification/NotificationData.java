/*
 * Holds a notification's Intent in a final field that is set once, at construction.
 */
package app.notification;

import android.content.Intent;

/**
 * The notification that a messaging task's result carries, as its intent.
 */
public final class NotificationData {
    public final Intent intent;

    public NotificationData(Intent intent) {
        this.intent = intent;
    }
}
