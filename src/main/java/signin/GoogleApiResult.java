package signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;

import api.ApiClient;
import api.ApiConnection;
import auth.AuthApis;

/**
 * Base for sign-in calls that run against a connection and report failure through a status result.
 */
public abstract class GoogleApiResult extends BasePendingResult {
    public GoogleApiResult(ApiClient client) {
        super(client);
        // The client is checked only after the superclass has already received it.
        Preconditions.checkNotNull(client, "GoogleApiClient must not be null");
        Preconditions.checkNotNull(AuthApis.signInApi, "Api must not be null");
    }

    public abstract void execute(ApiConnection connection) throws RemoteException;

    public final void setFailure(Status status) {
        // Only a non-success status may be delivered as failure; a success status fails this
        // check.
        Preconditions.a("Failed result must not be success", !status.isSuccess());
        setResult(createFailedResult(status));
    }
}
