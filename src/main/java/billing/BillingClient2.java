/*
 * Starts as not connected. Collectors see each later change through the state flow.
 */
package billing;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The store's billing client as the app holds it: whether its billing service is connected.
 */
public final class BillingClient2 {
    public final MutableStateFlow<Boolean> connectionState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
