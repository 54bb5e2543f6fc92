/*
 * Builds the intent that opens the sign-in hub screen, and resets sign-in state on sign-out.
 * getSignInIntent wraps the options in a SignInConfiguration tied to the caller's package;
 * resetSignInState clears stored state, walks the registered API clients, then reports the
 * sign-out.
 */
package signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.internal.GoogleApiManager;

import java.util.Iterator;
import java.util.Set;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.logging.Logger;

public abstract class GoogleSignInHelper {

    /**
     * Log tag shared by both helpers; only getSignInIntent logs.
     */
    public static final Logger logger = new Logger("GoogleSignInCommon", new String[0]);

    public static Intent getSignInIntent(Context context, GoogleSignInOptions googleSignInOptions) {
        logger.d("getSignInIntent()", new Object[0]);
        SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), googleSignInOptions);
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        // Package and class together make the intent explicit, so it opens SignInHubActivity
        // within the caller's own app.
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        // The configuration sits in a Bundle under "config", and that Bundle is itself the
        // "config" extra, so readers must unwrap two levels.
        bundle.putParcelable("config", signInConfiguration);
        intent.putExtra("config", bundle);
        return intent;
    }

    // Clears the library's sign-in state, then tells Play services' API manager of the sign-out.
    public static void resetSignInState(Context context) {
        zbn.zba(context).zbb();
        Set clients = GoogleApiClient.getAllClients();
        synchronized (clients) {
        }
        Iterator it = clients.iterator();
        while (it.hasNext()) {
            ((GoogleApiClient) it.next()).getClass();
            throw new UnsupportedOperationException();
        }
        // Play services' API manager is told of the sign-out, when one exists.
        GoogleApiManager.reportSignOut();
    }
}
