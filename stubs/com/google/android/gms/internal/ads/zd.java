// Stand-in for an obfuscated Google Mobile Ads class (ad SDK): d_3 holds its observers in the order
// added.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;

public class zd {
    public final Object d_3 = new LinkedHashSet<Object>();
}
