// Stand-in for an obfuscated copy of Tink's cipher engine factory inside Google Mobile Ads (ad SDK):
// b.a.zza gets a Cipher for a transformation from the platform's providers.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public class VD {
    public static final VD b = new VD();

    public final Engine a = new Engine();

    public static class Engine {
        public Object zza(String transformation) throws GeneralSecurityException {
            return Cipher.getInstance(transformation);
        }
    }
}
