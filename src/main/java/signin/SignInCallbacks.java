/*
 * Binder interface through which the sign-in service reports the results of sign-in, sign-out and
 * revoke requests.
 */
package signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onRevokeResult(Status status);

    void onSignInResult2(GoogleSignInAccount googleSignInAccount, Status status);

    void onSignOutResult(Status status);
}
