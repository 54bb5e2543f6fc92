package async

import kotlinx.coroutines.CancellableContinuation

/** A suspended call that a callback resumes with its result. */
typealias ContinuationHandle = CancellableContinuation<Any?>
