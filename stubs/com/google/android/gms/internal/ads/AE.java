// Stand-in for a Google Mobile Ads source of a request's body (ad SDK): b gives the body.
package com.google.android.gms.internal.ads;

public interface AE {
    Object b();
}
