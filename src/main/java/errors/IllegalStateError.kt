package errors

/** A value that a branch doesn't handle; code tells which check failed. */
class IllegalStateError(val code: Int) : IllegalStateException("unexpected state $code")
