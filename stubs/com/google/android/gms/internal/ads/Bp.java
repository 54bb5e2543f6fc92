// Stand-in for a Google Mobile Ads overlay extra (ad SDK), only handed on.
package com.google.android.gms.internal.ads;

public class Bp {
}
