package concurrent

/** A step whose value a task holder waits for. */
typealias ConfigKeys = java.util.concurrent.Callable<*>
