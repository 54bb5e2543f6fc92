/*
 * Accepts a null binder; the result is nullable and typed as Any.
 */
package integrity

import android.os.IBinder

/** Turns a service's binder into the interface that callers use. */
interface BinderConverter {
    fun asInterface(binder: IBinder?): Any?
}
