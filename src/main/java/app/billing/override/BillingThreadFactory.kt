/*
 * Makes named threads in one of three schemes chosen by kind, which each constructor sets. The
 * billing-client constructor sets kind 0 and numbers threads from an AtomicInteger on top of the
 * platform default factory. The string constructor with 2 keeps the string as a prefix and numbers
 * plain threads built around a TaskRunnable. With 1, every thread gets the string as its one fixed
 * name.
 */
package app.billing.override

import java.io.Serializable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import tasks.TaskRunnable
import threads.WrappedRunnable

class BillingThreadFactory : ThreadFactory {
    /**
     * factory and counter change type with kind, and newThread casts them according to kind.
     */
    val kind: Int
    val factory: Any
    val counter: Serializable

    constructor(ignored: com.android.billingclient.api.BillingClient) {
        kind = 0
        factory = Executors.defaultThreadFactory()
        counter = AtomicInteger(1)
    }

    constructor(prefix: String, i: Int) {
        kind = i
        when (i) {
            2 -> {
                factory = prefix
                counter = AtomicInteger(1)
            }
            else -> {
                // Here the string is the fixed thread name rather than a prefix
                factory = Executors.defaultThreadFactory()
                counter = prefix
            }
        }
    }

    override fun newThread(runnable: Runnable): Thread {
        when (kind) {
            0 -> {
                val counter = counter as AtomicInteger
                val thread = (factory as ThreadFactory).newThread(runnable)
                thread.name = "PlayBillingLibrary-" + counter.getAndIncrement()
                return thread
            }
            1 -> {
                val wrappedRunnable = WrappedRunnable(0, runnable)
                val thread = (factory as ThreadFactory).newThread(wrappedRunnable)
                thread.name = counter as String
                return thread
            }
            else -> {
                val prefix = factory as String
                val wrapped = TaskRunnable(this, 19, runnable)
                // getAndIncrement keeps names unique under concurrent calls, and the first thread
                // gets prefix-1.
                val name = prefix + "-" + (counter as AtomicInteger).getAndIncrement()
                return Thread(wrapped, name)
            }
        }
    }
}
