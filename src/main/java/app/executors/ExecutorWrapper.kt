package app.executors

import java.util.concurrent.ExecutorService

/** An executor of the given kind that runs its tasks on the executor it wraps. */
class ExecutorWrapper(@JvmField val executor: ExecutorService, @JvmField val kind: Int) : ExecutorService by executor
