package app.tasks

import java.util.concurrent.atomic.AtomicReference

/** Loads a consent form; the listener waiting for it is handed to one outcome only. */
class ConsentFormLoader {
    @JvmField
    val pendingListener = AtomicReference<FormLoadListener?>()
}
