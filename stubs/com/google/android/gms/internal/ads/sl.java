// Stand-in for a Google Mobile Ads ad listener (ad SDK), only handed on.
package com.google.android.gms.internal.ads;

public class sl {
}
