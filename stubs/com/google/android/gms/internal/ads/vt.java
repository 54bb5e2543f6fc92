// Stand-in for an obfuscated Google Mobile Ads failure listener (ad SDK): a failure is logged.
package com.google.android.gms.internal.ads;

public class vt implements com.google.android.gms.tasks.OnFailureListener {
    public final Object owner;
    public final int kind;

    public vt(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        android.util.Log.w("Ads", e);
    }
}
