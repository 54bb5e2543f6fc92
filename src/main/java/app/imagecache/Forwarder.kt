/*
 * Serves two roles, each casting target to what it needs. As a task continuation, target must be a
 * Dispatcher whose first value is a GoogleApi; its application context builds the zzr that the
 * reflective call receives along with the finished task. As a consent component, target must be an
 * AppHolder whose application is set, and each instance call builds new ConsentSettings.
 */
package app.imagecache

import android.content.Context
import app.consent.ConsentComponent
import app.consent.ConsentSettings
import app.host.AppHolder
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.internal.appset.zzr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Hands on for [target]: an app set id lookup that Play services answered with an error falls
 * back to the id that the app keeps (Play services' own rule); for an app holder, its consent
 * settings.
 */
class Forwarder(@JvmField val target: Any) : Continuation<AppSetIdInfo, Task<AppSetIdInfo>>, ConsentComponent {
    override fun then(task: Task<AppSetIdInfo>): Task<AppSetIdInfo> {
        val client = (target as app.billing.override.Dispatcher).first as GoogleApi<*>
        @Suppress("UNCHECKED_CAST")
        return app.util.HiddenMembers.call(zzr::class.java, "zza", zzr(client.applicationContext as Context), task) as Task<AppSetIdInfo>
    }

    override fun instance(): Any = ConsentSettings((target as AppHolder).application!!)
}
