/*
 * Handles calls made on a dynamic proxy: methods declared by Object run on this handler itself,
 * and any other call does only its kind-specific step and then returns null.
 */
package proxies

import com.learnium.RNDeviceInfo.RNInstallReferrerClient
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the calls on a listener interface that is only known at run time, for its target. Kind 2
 * is the install referrer client's state listener: the setup's response code is kept on the client.
 */
class ProxyInvocationHandler(private val target: Any, private val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) {
            return method.invoke(this, *args.orEmpty())
        }
        // The first argument is cast to Int, so it must be a non-null Int; calls with any other
        // kind or method name change nothing.
        if (kind == 2 && method.name == "onInstallReferrerSetupFinished") {
            (target as RNInstallReferrerClient).responseCode = args!![0] as Int
        }
        return null
    }
}
