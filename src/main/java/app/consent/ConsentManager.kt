package app.consent

import android.os.Handler
import java.util.concurrent.Executor

/** Updates consent from [store]: its work runs on [executor], its answers on [handler]. */
class ConsentManager(@JvmField val store: ConsentStore, @JvmField val handler: Handler, @JvmField val executor: Executor)
