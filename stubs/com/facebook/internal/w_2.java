// Stand-in for the obfuscated name of the Facebook SDK's features, with the one that the app's code
// asks about.
package com.facebook.internal;

public enum w_2 {
    ModelRequest
}
