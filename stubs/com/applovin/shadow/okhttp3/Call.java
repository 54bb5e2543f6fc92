// Stand-in for AppLovin's shaded copy of OkHttp's Call (ad SDK): a request being made.
package com.applovin.shadow.okhttp3;

/**
 * Declares none of OkHttp's Call methods.
 */
public interface Call {
}
