// Stand-in for an obfuscated Tink constant holder inside Google Mobile Ads (ad SDK): h names the
// security providers to prefer, best first.
package com.google.android.gms.internal.ads;

public class gu {
    public static final String[] h = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};

    public static void C(int code, String where, Throwable error) {
    }
}
