// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): fetches
// one value of the service into a result. Kinds: 0 app id, 1 cached instance id, 3 screen name,
// 4 screen class, 5 instance id, 6 session id.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.io.Serializable;

public class w3_2 implements Runnable {
    private final D3_2 service;
    private final X2_2 result;
    private final int kind;

    public w3_2(D3_2 service, X2_2 result, int kind) {
        this.service = service;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("r", (Serializable) service.value(kind));
        result.put(bundle);
    }
}
