/*
 * Reacts to a lost billing service connection by setting the client's shared connectionState flow
 * to false, so anything observing that flow sees the client as disconnected.
 */
package billing;

import kotlinx.coroutines.flow.MutableStateFlow;

import dev.hyo.openiap.listener.OpenIapConnectionStateListener;

public final class BillingDisconnectListener implements OpenIapConnectionStateListener {
    public final BillingClient2 client;

    public BillingDisconnectListener(BillingClient2 billingClient2) {
        this.client = billingClient2;
    }

    @Override // dev.hyo.openiap.listener.OpenIapConnectionStateListener
    public final void onBillingServiceDisconnected() {
        MutableStateFlow state = this.client.connectionState;
        Boolean bool = Boolean.FALSE;
        state.getClass();
        state.setValue(bool);
    }
}
