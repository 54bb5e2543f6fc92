// OpenIAP's operation completion is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package billing.query

import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion

/** A purchases query that OpenIAP's operation registry waits on, until Play Billing answers. */
typealias QueryOperation = ActiveStoreOperationCompletion<List<PurchaseInfo>>
