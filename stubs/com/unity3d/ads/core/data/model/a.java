// Stand-in for an obfuscated class that R8 put under Unity Ads' name (ad SDK package) for the app's
// runnables: kind 12 updates an overlay presenter's presentation; kind 14 hands its target back
// (a billing client's source).
package com.unity3d.ads.core.data.model;

import app.billing.override.OverlayPresenter;

public class a implements Runnable, kotlin.jvm.functions.Function0<Object> {
    private final Object target;
    private final int kind;

    public a(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((OverlayPresenter) target).updatePresentation();
        }
    }

    @Override
    public Object invoke() {
        return target;
    }
}
