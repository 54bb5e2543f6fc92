/*
 * Base for sign-in pending results bound to a GoogleApiClient: subclasses run their call in
 * execute against the connected client, and setFailure completes the result with the subclass's
 * failed result.
 */
package signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class GoogleApiResult extends BasePendingResult {
    public GoogleApiResult(GoogleApiClient client) {
        super(client);
        Preconditions.checkNotNull(client, "GoogleApiClient must not be null");
        Preconditions.checkNotNull(Auth.GOOGLE_SIGN_IN_API, "Api must not be null");
    }

    public abstract void execute(Api.AnyClient connection) throws RemoteException;

    public final void setFailure(Status status) {
        // A success status is rejected with IllegalStateException, so only real failures reach
        // createFailedResult.
        Preconditions.checkState(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }
}
