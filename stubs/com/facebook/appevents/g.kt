@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

// Stand-in for the obfuscated name of the Facebook SDK's app event queue, as the app's code was built
// against it: a_4 is the queue's collection of events waiting to be sent (read, the events that the
// SDK's queue holds; set, a new collection that takes the queue's place), c the scheduled flush (or
// null), and d flushes through the SDK's own queue.
package com.facebook.appevents

import app.util.HiddenMembers
import app.wrapper.MultiTypeHolder
import java.util.concurrent.ScheduledFuture

object g {
    @JvmStatic
    var a_4: MultiTypeHolder
        get() = MultiTypeHolder(15).also {
            it.target = HiddenMembers.get(AppEventCollection::class.java, HiddenMembers.get(AppEventQueue::class.java, null, "appEventCollection"), "stateMap")
        }
        set(value) {
            val collection = AppEventCollection()
            HiddenMembers.set(AppEventCollection::class.java, collection, "stateMap", value.target)
            HiddenMembers.set(AppEventQueue::class.java, null, "appEventCollection", collection)
        }

    @JvmField
    var c: ScheduledFuture<*>? = null

    @JvmStatic
    fun d(reason: FlushReason) {
        AppEventQueue.flush(reason)
    }
}
