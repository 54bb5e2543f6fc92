// Stand-in for a Google Mobile Ads ad request (ad SDK): its targeting (j) and its request string
// (f).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzy;

public class Ct {
    public zzy j;
    public String f;
}
