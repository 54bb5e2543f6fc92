// Stand-in for an obfuscated class of the Facebook SDK: e holds the one current instance.
package com.facebook.internal;

public class a {
    public static a e;
}
