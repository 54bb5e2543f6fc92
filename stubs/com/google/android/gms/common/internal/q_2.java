// Stand-in for a Play services request parcel (obfuscated name, as the app was built against it):
// its payload bundle is what goes over the binder.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class q_2 implements Parcelable {
    public final Bundle payload;

    public q_2(Bundle payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(payload);
    }
}
