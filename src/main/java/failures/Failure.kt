package failures

/** An error to publish, and what caused it. */
class Failure(@JvmField val message: String?, @JvmField val cause: Throwable? = null)
