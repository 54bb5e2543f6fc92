/*
 * Implementations receive the binder as it is given, which may be null.
 */
package auth

import android.os.IBinder

/** A call made on a bound service's binder; its result, or null. */
interface BinderCall {
    fun execute(binder: IBinder?): Any?
}
