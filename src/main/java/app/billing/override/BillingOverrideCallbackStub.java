package app.billing.override;

import android.os.Parcel;

import binder.BaseBinder;
import com.google.android.gms.internal.play_billing.o2_2;

/**
 * Binder callback of the billing override service. Transaction 1 carries a
 * single int that is handed to the listener.
 */
public final class BillingOverrideCallbackStub extends BaseBinder {
    public final o2_2 listener;

    public BillingOverrideCallbackStub(o2_2 listener) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 6);
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel input, Parcel output) {
        // Only transaction 1 is handled; returning false for any other code lets the binder base
        // class apply its default handling.
        if (code != 1) {
            return false;
        }
        int result = input.readInt();
        // Checked after the read so a parcel carrying extra data beyond the single int is rejected
        // before the listener runs.
        BaseBinder.enforceNoDataAvail(input);
        this.listener.a(result);
        return true;
    }
}
