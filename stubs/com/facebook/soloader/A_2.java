// Stand-in for the obfuscated name of SoLoader's SoSource (a place native libraries load from), as
// the app's code was built against it.
package com.facebook.soloader;

public abstract class A_2 {
}
