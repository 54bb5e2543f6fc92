// Stand-in for a Google Mobile Ads response (ad SDK), only handed on.
package com.google.android.gms.internal.ads;

public class mw {
}
