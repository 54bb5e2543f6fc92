/*
 * Forwards both arguments unchanged to a single static call and keeps no state.
 */
package notifications

import app.notifee.core.model.NotificationModel

/** Schedules a notification at its timestamp trigger, through Notifee's notification manager. */
object TriggerHandler {
    @JvmStatic
    fun schedule(notification: NotificationModel, trigger: app.notifee.core.model.a) {
        app.notifee.core.b.a(notification, trigger)
    }
}
