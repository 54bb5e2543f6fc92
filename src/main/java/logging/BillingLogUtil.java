/*
 * Reaches Play Billing's internal event logger by class name and calls one of its methods
 * reflectively, passing the logger taken from the app's broadcast-actions object.
 */
package logging;

import app.billing.override.BillingBroadcastActions;
import app.billing.override.BillingBroadcastActionsImpl;
import app.util.HiddenMembers;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzjs;

/**
 * Logs a failed billing step through Play Billing's own event logger: the reason, the result, the
 * step's log code and the session, and for a decoding failure its details.
 */
public final class BillingLogUtil {
    private static final String EVENTS = "com.android.billingclient.api.zzdj";

    private BillingLogUtil() {
    }

    public static void logFailure(zzjs reason, BillingResult result, BillingBroadcastActions logContext, int logCode, int sessionId) {
        // The cast requires logContext to be a BillingBroadcastActionsImpl; any other
        // implementation throws ClassCastException.
        HiddenMembers.call(HiddenMembers.type(EVENTS), "zza", reason, result, ((BillingBroadcastActionsImpl) logContext).logger, logCode, sessionId);
    }

    public static void logFailureWithDetails(zzjs reason, BillingResult result, BillingBroadcastActions logContext, int logCode, int sessionId, String details) {
        // Same call as logFailure but through the other method, with details added as the last
        // argument.
        HiddenMembers.call(HiddenMembers.type(EVENTS), "zzb", reason, result, ((BillingBroadcastActionsImpl) logContext).logger, logCode, sessionId, details);
    }
}
