package billing;

import flow.MutableStateHolder;

import dev.hyo.openiap.listener.OpenIapConnectionStateListener;

public final class BillingDisconnectListener implements OpenIapConnectionStateListener {
    public final BillingClient2 client;

    public BillingDisconnectListener(BillingClient2 billingClient2) {
        this.client = billingClient2;
    }

    @Override // dev.hyo.openiap.listener.OpenIapConnectionStateListener
    public final void onBillingServiceDisconnected() {
        MutableStateHolder state = this.client.connectionState;
        Boolean bool = Boolean.FALSE;
        state.getClass();
        // The first argument is passed as null; only the new value false matters here.
        state.updateState(null, bool);
    }
}
