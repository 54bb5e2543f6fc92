// Stand-in for an obfuscated Google Mobile Ads ad state (ad SDK): b and e are its source and event.
package com.google.android.gms.internal.ads;

public class Ck {
    public Object b;
    public Object e;
}
