/*
 * Static helpers for Android logging, posting to Notifee's event bus, making nullable serializers,
 * and turning a sound name into a Uri.
 */
package logging

import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import app.notifee.core.Notifee
import serializers.DataModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object AppLog {
    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Posts a Notifee event to the listeners of Notifee's event bus. */
    @JvmStatic
    fun post(event: Any) {
        n.o.t.i.f.e.e.g.a(event)
    }

    /** The serializer that also takes null; one already nullable is kept. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun makeNullable(model: DataModel): DataModel = (model as KSerializer<Any>).nullable

    /**
     * A notification sound's address: a full address as it is, "default" as the system's
     * notification sound, else the app's raw resource of that name; null when there is none.
     */
    @JvmStatic
    fun resolveSoundUri(sound: String?): Uri? {
        if (sound == null) return null
        // Any string that contains :// counts as a full address, and this is checked before the
        // default keyword.
        if (sound.contains("://")) return Uri.parse(sound)
        if (sound == "default") return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Only plain resource names get here; Notifee's context must already be set, or the
        // non-null assertion throws.
        val context = Notifee.getContext()!!
        val id = context.resources.getIdentifier(sound, "raw", context.packageName)
        // getIdentifier returns 0 when no raw resource has the name, so "chime" with no raw chime
        // resource gives null. Otherwise the Uri names the resource by package and name, not by
        // id.
        return if (id == 0) null else Uri.parse("android.resource://" + context.packageName + "/raw/" + sound)
    }
}
