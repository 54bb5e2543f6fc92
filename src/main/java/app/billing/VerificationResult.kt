package app.billing

/** An app ownership check's status and, when the backend is to verify it, the token to send. */
data class VerificationResult(val status: VerdictStatus, val backendVerificationToken: String? = null)
