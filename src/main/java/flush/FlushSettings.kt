/*
 * Reads the behaviour from AppEventsLogger on each call; nothing is cached here.
 */
package flush

import com.facebook.appevents.AppEventsLogger

/** When the Facebook SDK's events are flushed: automatically, or only when asked. */
object FlushSettings {
    @JvmStatic
    fun getFlushBehavior(): AppEventsLogger.FlushBehavior? = AppEventsLogger.getFlushBehavior()
}
