// Stand-in for an obfuscated Play Billing interface (billing library): what the billing override
// service's callback hands its one result to.
package com.google.android.gms.internal.play_billing;

public interface o2_2 {
    void a(int result);
}
