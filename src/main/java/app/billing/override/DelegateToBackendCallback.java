/*
 * Turns a backend bundle received by onDelegateToBackendResponse into a call on one of two Play
 * Billing listeners, chosen by which constructor built the object: kind 0 answers a
 * BillingChoiceInfoResponseListener, kind 1 a BillingConfigResponseListener. Both paths run the
 * same steps. A null bundle becomes an internal-error result. Otherwise Play Billing's own helper
 * reads the result code, and only code 0 leads to decoding the RESPONSE_DATA bytes into the
 * listener's payload. Null bundles and decode failures are logged through BillingLogUtil with the
 * stored log context and session id, and the listener then gets the internal error with no
 * payload.
 */
package app.billing.override;

import android.os.Bundle;

import com.android.billingclient.api.BillingChoiceInfo;
import com.android.billingclient.api.BillingChoiceInfoResponseListener;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.zzdc;
import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzea;
import com.google.android.gms.internal.play_billing.zzed;
import com.google.android.gms.internal.play_billing.zzjs;

import app.util.HiddenMembers;

import logging.BillingLogUtil;

public final class DelegateToBackendCallback extends zzab {
    /**
     * Held as Object because its real type depends on kind, and each branch casts it back to the
     * listener type its constructor took.
     */
    public final Object listener;
    public final BillingBroadcastActions logContext;
    public final int sessionId;
    /**
     * Set to 0 or 1 by the constructors, and the switch sends every value other than 0 down the
     * config path.
     */
    public final int kind;

    /** Play Billing's internal-error result. */
    private static BillingResult internalError() {
        // Reads the static field zzh of zzdh through HiddenMembers, passing null as the instance.
        return (BillingResult) HiddenMembers.get(HiddenMembers.type("com.android.billingclient.api.zzdh"), null, "zzh");
    }

    /** Play Billing's own reading of a backend bundle's result, logged under the step's code. */
    private static BillingResult resultOf(Bundle bundle, String tag, int logCode, BillingBroadcastActions logContext, int sessionId) {
        // The cast requires logContext to be a BillingBroadcastActionsImpl, and any other
        // implementation throws ClassCastException here. Its logger is passed with the tag, log
        // code and session id.
        return (BillingResult) HiddenMembers.call(HiddenMembers.type("com.android.billingclient.api.zzdm"), "zza",
                bundle, tag, logCode, ((BillingBroadcastActionsImpl) logContext).logger, sessionId);
    }

    public DelegateToBackendCallback(BillingChoiceInfoResponseListener billingChoiceInfoResponseListener, BillingBroadcastActionsImpl logContext, int sessionId) {
        this.kind = 0;
        this.listener = billingChoiceInfoResponseListener;
        this.logContext = logContext;
        this.sessionId = sessionId;
    }

    public DelegateToBackendCallback(BillingConfigResponseListener billingConfigResponseListener, BillingBroadcastActionsImpl logContext, int sessionId) {
        this.kind = 1;
        // Throws NullPointerException at construction when the listener is null. The choice-info
        // constructor makes no such check.
        billingConfigResponseListener.getClass();
        this.listener = billingConfigResponseListener;
        this.logContext = logContext;
        this.sessionId = sessionId;
    }

    @Override
    public final void onDelegateToBackendResponse(Bundle bundle) {
        switch (this.kind) {
            case 0:
                BillingChoiceInfoResponseListener billingChoiceInfoResponseListener = (BillingChoiceInfoResponseListener) this.listener;
                int sessionId = this.sessionId;
                BillingBroadcastActions logContext = this.logContext;
                // A null bundle skips result parsing. The failure is logged under code 40, and the
                // listener receives the internal error with null info.
                if (bundle == null) {
                    BillingResult billingResult = internalError();
                    BillingLogUtil.logFailure(zzjs.zzaT, billingResult, logContext, 40, sessionId);
                    billingChoiceInfoResponseListener.onBillingChoiceInfoResponse(billingResult, null);
                    return;
                }
                BillingResult result = resultOf(bundle, "GetBillingChoiceInfoDelegateToBackendCallback", 40, logContext, sessionId);
                // Only response code 0 goes on to decoding. Any other code reaches the listener
                // unchanged, with null info.
                if (result.getResponseCode() == 0) {
                    BillingChoiceInfo billingChoiceInfo;
                    try {
                        byte[] byteArray = bundle.getByteArray("RESPONSE_DATA");
                        if (byteArray == null) {
                            // Thrown so that a missing payload ends in the same catch block as a
                            // parse failure.
                            throw new IllegalArgumentException("Response data is null");
                        }
                        zzea response = zzea.zzb(byteArray);
                        // Builds BillingChoiceInfo through HiddenMembers.construct from the two
                        // values read off the parsed message.
                        billingChoiceInfo = HiddenMembers.construct(BillingChoiceInfo.class, response.zzc(), response.zze());
                    } catch (Exception e) {
                        zzc.zzo("GetBillingChoiceInfoDelegateToBackendCallback", "Got an exception trying to decode BillingChoiceInfo. \n Exception: ", e);
                        BillingResult billingResult = internalError();
                        int currentSessionId = this.sessionId;
                        String stackTrace = zzdc.zza(e);
                        // zzdc.zza turns the exception into a string for the detailed failure log.
                        // The listener still sees only the internal error.
                        BillingLogUtil.logFailureWithDetails(zzjs.zzaS, billingResult, this.logContext, 40, currentSessionId, stackTrace);
                        billingChoiceInfoResponseListener.onBillingChoiceInfoResponse(billingResult, null);
                        return;
                    }
                    billingChoiceInfoResponseListener.onBillingChoiceInfoResponse(result, billingChoiceInfo);
                    return;
                }
                billingChoiceInfoResponseListener.onBillingChoiceInfoResponse(result, null);
                return;
            // Reached for kind 1 and for any other value besides 0.
            default:
                int configSessionId = this.sessionId;
                BillingBroadcastActions configLogContext = this.logContext;
                if (bundle == null) {
                    BillingResult billingResult = internalError();
                    BillingLogUtil.logFailure(zzjs.zzaT, billingResult, configLogContext, 29, configSessionId);
                    // Goes through deliverConfigResult, so a null listener is logged rather than
                    // called.
                    deliverConfigResult(billingResult);
                    return;
                }
                BillingResult configResult = resultOf(bundle, "GetBillingConfigDelegateToBackendCallback", 29, configLogContext, configSessionId);
                if (configResult.getResponseCode() == 0) {
                    BillingConfig billingConfig;
                    try {
                        byte[] byteArray = bundle.getByteArray("RESPONSE_DATA");
                        if (byteArray == null) {
                            throw new IllegalArgumentException("Response data is null");
                        }
                        String s = zzed.zzb(byteArray).zzc();
                        // The string taken from the parsed message is passed to BillingConfig's
                        // forCountryCode, which is called through HiddenMembers.
                        billingConfig = (BillingConfig) HiddenMembers.call(BillingConfig.class, "forCountryCode", s);
                    } catch (Exception e) {
                        zzc.zzo("GetBillingConfigDelegateToBackendCallback", "Got a JSON exception trying to decode BillingConfig. \n Exception: ", e);
                        BillingResult billingResult = internalError();
                        int currentSessionId = this.sessionId;
                        String stackTrace = zzdc.zza(e);
                        BillingLogUtil.logFailureWithDetails(zzjs.zzaS, billingResult, this.logContext, 29, currentSessionId, stackTrace);
                        deliverConfigResult(billingResult);
                        return;
                    }
                    ((BillingConfigResponseListener) this.listener).onBillingConfigResponse(configResult, billingConfig);
                    return;
                }
                deliverConfigResult(configResult);
                return;
        }
    }

    /**
     * Delivers a config result with no BillingConfig. When the listener field is null, it logs the
     * result under code 29 and calls nothing.
     */
    public void deliverConfigResult(BillingResult billingResult) {
        BillingConfigResponseListener billingConfigResponseListener = (BillingConfigResponseListener) this.listener;
        if (billingConfigResponseListener == null) {
            int currentSessionId = this.sessionId;
            BillingLogUtil.logFailure(zzjs.zzaR, billingResult, this.logContext, 29, currentSessionId);
            return;
        }
        billingConfigResponseListener.onBillingConfigResponse(billingResult, null);
    }
}
