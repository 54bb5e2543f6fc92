package signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.internal.e;

import java.util.Iterator;
import java.util.Set;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.logging.Logger;

public abstract class GoogleSignInHelper {

    /**
     * Shared tag for sign-in logging; no extra prefixes are given.
     */
    public static final Logger logger = new Logger("GoogleSignInCommon", new String[0]);

    /**
     * Builds an explicit intent for the hub activity in the caller's own package, carrying the
     * configuration in a nested bundle under "config".
     */
    public static Intent getSignInIntent(Context context, GoogleSignInOptions googleSignInOptions) {
        logger.d("getSignInIntent()", new Object[0]);
        SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), googleSignInOptions);
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", signInConfiguration);
        intent.putExtra("config", bundle);
        return intent;
    }

    // Clears the stored sign-in state, then posts message 10 to the shared instance's handler.
    public static void resetSignInState(Context context) {
        // Stored state is cleared before any client is visited, so it is gone even if the loop
        // below throws.
        SignInStateStore.getInstance(context).clear();
        Set clients = GoogleApiClient.getAllClients();
        synchronized (clients) {
        }
        Iterator it = clients.iterator();
        while (it.hasNext()) {
            ((GoogleApiClient) it.next()).getClass();
            // Any registered client makes this method throw, so it only completes when no clients
            // exist.
            throw new UnsupportedOperationException();
        }
        // The shared instance is read under its lock; when none exists, no message is posted.
        synchronized (e.r) {
            e manager = e.s;
            if (manager != null) {
                // The counter is bumped before posting so the handler sees the new value.
                manager.i_2.incrementAndGet();
                Handler handler = manager.n;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
