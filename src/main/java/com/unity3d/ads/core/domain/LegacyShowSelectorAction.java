/*
 * Defers one of four static LegacyShowUseCase calls on a listeners and placement pair as a
 * Function0. The selector is fixed at construction and picks which call runs in invoke.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.Listeners;

import kotlin.jvm.functions.Function0;

public final class LegacyShowSelectorAction implements Function0 {
    public final Listeners listeners;
    public final String placementId;
    public final int selector;
    public LegacyShowSelectorAction(Listeners listeners,String placementId, int selector){
        this.selector = selector;
        this.listeners = listeners;
        this.placementId = placementId;

    }

    @Override
    public Object invoke() {
        switch (selector){
            case 0:
                return LegacyShowUseCase.c(listeners,placementId);
            case 1:
                return LegacyShowUseCase.d(listeners,placementId);
            case 2:
                return LegacyShowUseCase.a(listeners,placementId);
                // Any selector other than 0, 1 or 2, negatives included, lands here.
                default:
                    return LegacyShowUseCase.b(listeners,placementId);
        }
    }
}
