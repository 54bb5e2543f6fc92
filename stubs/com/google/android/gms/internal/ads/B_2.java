// Stand-in for Google Mobile Ads' copy of an extractor input (ad SDK): g reads bytes fully from the
// stream that it reads.
package com.google.android.gms.internal.ads;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class B_2 {
    private final DataInputStream input;

    public B_2(InputStream input) {
        this.input = new DataInputStream(input);
    }

    public void g(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        input.readFully(target, offset, length);
    }
}
