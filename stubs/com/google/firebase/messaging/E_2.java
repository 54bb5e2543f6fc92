// Stand-in for an obfuscated Firebase Messaging bind request (messaging SDK, not on this build's class path): the intent a and the completion b of its delivery.
package com.google.firebase.messaging;

public class E_2 {
    public final android.content.Intent a;
    public final com.google.android.gms.tasks.TaskCompletionSource<Void> b = new com.google.android.gms.tasks.TaskCompletionSource<>();

    public E_2(android.content.Intent a) {
        this.a = a;
    }
}
