/*
 * Packs the arguments of one of two deferred calls into a no-argument Function0, so the call can
 * be handed off and run later by whoever invokes it. The constructor that is used sets mode, and
 * mode decides how invoke casts the two shared Object fields back to their real types.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.adplayer.model.ShowStatus;
import com.unity3d.ads.core.data.model.Listeners;

import kotlin.jvm.functions.Function0;

public final class LegacyShowErrorAction implements Function0 {
    public final Listeners listeners;
    public final String placementId;
    /**
     * Holds the message String in mode 0 and the ShowStatus in mode 1.
     */
    public final Object messageOrStatus;
    /**
     * Mode is 0 when built from an error and a message, and 1 when built from a status and a use
     * case. invoke treats any value other than 0 like 1.
     */
    public final int mode;
    public final Object errorOrUseCase;
    public  LegacyShowErrorAction(Listeners listeners, String placementId, UnityAds.UnityAdsShowError unityError, String message){
        this.mode = 0;
        this.listeners =  listeners;
        this.placementId = placementId;
        this.errorOrUseCase = unityError;
        this.messageOrStatus = message;
    }
    public  LegacyShowErrorAction(Listeners listeners, String placementId, ShowStatus status, LegacyShowUseCase showUseCase){
        this.mode = 1;
        this.listeners =  listeners;
        this.placementId = placementId;
        this.messageOrStatus = status;
        this.errorOrUseCase = showUseCase;
    }

    @Override
    public Object invoke() {
        switch (mode){
            case 0:
                return LegacyShowUseCase$showError$1.e(listeners,placementId, (UnityAds.UnityAdsShowError) errorOrUseCase, (String) messageOrStatus);
           default:
               return LegacyShowUseCase.e(listeners,placementId, (ShowStatus) messageOrStatus, (LegacyShowUseCase) errorOrUseCase);
        }

    }
}
