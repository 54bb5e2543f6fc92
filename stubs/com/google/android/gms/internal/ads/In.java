// Stand-in for a Google Mobile Ads overlay opener's context (ad SDK), only handed on.
package com.google.android.gms.internal.ads;

public class In {
}
