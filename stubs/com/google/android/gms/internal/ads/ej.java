// Stand-in for an obfuscated Google Mobile Ads loaded ad (ad SDK): its parts g, a and f, each a value b and a further part a.
package com.google.android.gms.internal.ads;

public class ej {
    public static class H {
        public H a;
        public Object b;
    }

    public H g = new H();
    public H a = new H();
    public H f = new H();
}
