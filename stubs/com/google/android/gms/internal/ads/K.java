// Stand-in for an obfuscated Google Mobile Ads type (ad SDK), used only as a type.
package com.google.android.gms.internal.ads;

public class K {
}
