package app.dispatch

/** Why a tabs host refused a navigation-state update request. */
enum class RejectionReason {
    // The request was made from a provenance older than the host's current one.
    STALE_PROVENANCE,
}
