/*
 * Binder proxy for the sign-in service, adding nothing to RemoteProxy.
 */
package signin;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class SignInServiceClient extends RemoteProxy {
    public SignInServiceClient(IBinder iBinder, String descriptor, int flags) {
        super(iBinder, descriptor, flags);
    }
}
