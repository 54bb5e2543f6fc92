// Stand-in for an obfuscated Play services auth class: writes a parcelable after a presence flag (b)
// and reads one back (a).
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class d {
    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object a(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
