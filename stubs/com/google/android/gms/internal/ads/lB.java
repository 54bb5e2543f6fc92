// Stand-in for an obfuscated Tink check inside Google Mobile Ads (ad SDK): b tells whether an
// AES-GCM-SIV cipher works, by setting it up with a zero key and nonce.
package com.google.android.gms.internal.ads;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class lB {
    public static boolean b(Cipher cipher) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new GCMParameterSpec(128, new byte[12]));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
