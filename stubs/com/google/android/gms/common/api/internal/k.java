// Stand-in for Play services' remote call (obfuscated name, as the app was built against it): run
// against a connected client, completing the given task source.
package com.google.android.gms.common.api.internal;

public interface k<A, B> {
    void accept(A client, B completionSource);
}
