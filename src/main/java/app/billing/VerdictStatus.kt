package app.billing

/** How an app ownership check ended. */
enum class VerdictStatus { BackendVerificationRequired, VerificationFailed, NetworkError, Unsupported, ServiceError }
