// Stand-in for an obfuscated list adapter (as Play services' measurement code ships it): a live view
// of an int list through a converter, which hands everything on to protobuf-javalite's
// Internal.ListAdapter.
package com.google.android.gms.internal.measurement;

import com.google.protobuf.Internal;

public class r0_2 extends Internal.ListAdapter<Integer, Object> {
    public final int kind;

    public r0_2(Internal.IntList list, Internal.ListAdapter.Converter<Object, Object> converter, int kind) {
        super(list, converter::convert);
        this.kind = kind;
    }
}
