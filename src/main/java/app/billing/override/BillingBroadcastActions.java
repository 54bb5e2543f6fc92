package app.billing.override;

import com.google.android.gms.internal.play_billing.G;
import com.google.android.gms.internal.play_billing.Q1_2;

public interface BillingBroadcastActions {
    /**
     * Both constants are evaluated when the interface is first initialized, so touching either
     * field triggers action registration once.
     */
    int initialValue = computeInitialValue();
    boolean registered = registerActions();

    static int computeInitialValue() {
        return 0;
    }

    // Runs once when the interface is initialized, pairing each billing broadcast action with its constant.
    static boolean registerActions() {
        // The array alternates action string and constant; keep the pairs adjacent and the count
        // at 3 when adding actions.
        G.c(3, new Object[]{"com.android.vending.billing.PURCHASES_UPDATED", Q1_2.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", Q1_2.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING", Q1_2.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }
}
