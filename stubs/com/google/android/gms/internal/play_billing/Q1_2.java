// Stand-in for an obfuscated Play Billing enum (billing library): the broadcast actions that the
// library listens for.
package com.google.android.gms.internal.play_billing;

public enum Q1_2 {
    PURCHASES_UPDATED_ACTION,
    LOCAL_PURCHASES_UPDATED_ACTION,
    ALTERNATIVE_BILLING_ACTION,
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
