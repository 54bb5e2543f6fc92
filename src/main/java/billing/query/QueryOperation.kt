package billing.query

import kotlinx.coroutines.CancellableContinuation

/** A suspended purchases query, waiting for Play Billing's answer. */
typealias QueryOperation = CancellableContinuation<List<PurchaseInfo>>
