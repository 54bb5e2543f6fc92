/*
 * Puts the id, even a null one, under "app_instance_id" in a new Bundle and hands that Bundle to
 * the callback.
 */
package app.engagement

import android.os.Bundle
import com.google.android.gms.internal.measurement.c3_2

/** Hands the measurement runtime's answers to the callbacks that asked for them. */
class ResultDispatcher {
    fun deliverInstanceId(id: String?, callback: c3_2) {
        callback.a(Bundle().apply { putString("app_instance_id", id) })
    }
}
