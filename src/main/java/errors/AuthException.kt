package errors

/** An account token call that the service refused, with its status code. */
class AuthException(message: String?, @JvmField val code: Int) : Exception(message)
