/*
 * Runs one of two sign-in service calls, chosen by an operation code, as a pending result. execute
 * casts the connected client to SignInRequest, writes a Parcel with the service descriptor, a new
 * ResultCallback bound to this result and the request's options, and sends it through the
 * SignInServiceClient; failures complete with the bare Status.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import ipc.RemoteProxy;
import parcel.ParcelCodec;

public final class ServiceOperation extends GoogleApiResult {
    /**
     * 0 selects transaction 102 with callback kind 0; any other value selects 103 with kind 1.
     */
    public final int operation;

    public ServiceOperation(GoogleApiClient client, int operation) {
        super(client);
        this.operation = operation;
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        int kind = this.operation;
        // A Status is itself a Result, so the failure status is returned unchanged whatever the
        // operation.
        return status;
    }

    @Override
    public final void execute(Api.AnyClient connection) throws RemoteException {
        switch (this.operation) {
            case 0:
                SignInRequest signInRequest = (SignInRequest) connection;
                // connection must be a SignInRequest whose service is a SignInServiceClient, or
                // the casts throw ClassCastException.
                RemoteProxy signInServiceClient = (SignInServiceClient) signInRequest.getService();
                ResultCallback signInCallbacks = new ResultCallback(0, this);
                Parcelable parcelable = signInRequest.options;
                signInServiceClient.getClass();
                Parcel parcelObtain = Parcel.obtain();
                // Order: interface token, then callback binder, then a presence flag with the
                // options.
                parcelObtain.writeInterfaceToken(signInServiceClient.descriptor);
                int codecFlags = ParcelCodec.flags;
                parcelObtain.writeStrongBinder(signInCallbacks);
                // An int flag of 0 marks absent options; 1 is followed by the options' own parcel
                // form, written with no flags.
                if (parcelable == null) {
                    parcelObtain.writeInt(0);
                } else {
                    parcelObtain.writeInt(1);
                    parcelable.writeToParcel(parcelObtain, 0);
                }
                signInServiceClient.transact(102, parcelObtain);
                return;
            default:
                SignInRequest signInRequest2 = (SignInRequest) connection;
                RemoteProxy signInServiceClient2 = (SignInServiceClient) signInRequest2.getService();
                ResultCallback signInCallbacks2 = new ResultCallback(1, this);
                Parcelable parcelable2 = signInRequest2.options;
                signInServiceClient2.getClass();
                Parcel parcelObtain2 = Parcel.obtain();
                parcelObtain2.writeInterfaceToken(signInServiceClient2.descriptor);
                int codecFlags2 = ParcelCodec.flags;
                parcelObtain2.writeStrongBinder(signInCallbacks2);
                if (parcelable2 == null) {
                    parcelObtain2.writeInt(0);
                } else {
                    parcelObtain2.writeInt(1);
                    parcelable2.writeToParcel(parcelObtain2, 0);
                }
                signInServiceClient2.transact(103, parcelObtain2);
                return;
        }
    }
}
