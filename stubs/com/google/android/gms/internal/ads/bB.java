// Stand-in for an obfuscated Tink check inside Google Mobile Ads (ad SDK): b tells whether a
// ChaCha20-Poly1305 cipher works, by setting it up with a zero key and nonce.
package com.google.android.gms.internal.ads;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class bB {
    public static boolean b(Cipher cipher) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[32], "ChaCha20"), new IvParameterSpec(new byte[12]));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
