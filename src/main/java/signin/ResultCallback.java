/*
 * Every reply ends in reply, which checks a fixed kind number against the kind given at
 * construction: a match sets the status as the call's result, and a mismatch throws.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.zba;
import com.google.android.gms.common.api.Status;

/**
 * The binder that the sign-in service replies to. Kind 0 waits for a sign-out, kind 1 for a
 * revoke: the reply's status becomes the call's result. A reply of another kind is not expected.
 * The reply arrives as a transaction, which play-services-auth's own callback (zba) reads: a
 * sign-out reply as zbc, a revoke reply as zbd.
 */
public final class ResultCallback extends zba implements SignInCallbacks {
    private final int kind;
    private final GoogleApiResult call;

    public ResultCallback(int kind, GoogleApiResult call) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public void zbc(Status status) {
        onSignOutResult(status);
    }

    @Override
    public void zbd(Status status) {
        onRevokeResult(status);
    }

    @Override
    public void onSignOutResult(Status status) {
        reply(0, status);
    }

    @Override
    public void onRevokeResult(Status status) {
        reply(1, status);
    }

    @Override
    public void onSignInResult2(GoogleSignInAccount googleSignInAccount, Status status) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    private void reply(int expected, Status status) {
        // For example, a callback made with kind 1 that gets a sign-out reply (expected 0) throws,
        // and its call gets no result.
        if (kind != expected) {
            throw new UnsupportedOperationException();
        }
        call.setResult(status);
    }
}
