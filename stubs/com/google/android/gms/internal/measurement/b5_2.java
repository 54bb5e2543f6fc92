// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): the parcel
// made from a request's payload.
package com.google.android.gms.internal.measurement;

public class b5_2 {
    public final Object payload;

    public b5_2(Object payload) {
        this.payload = payload;
    }
}
