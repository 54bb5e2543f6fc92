/*
 * Holds a remote binder with its descriptor and flags; asBinder returns that binder, and transact
 * sends a prepared parcel under a code with no reply parcel.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A service in another process, reached through its binder. Each call's parcel starts with the
 * descriptor as its interface token, and is sent with the proxy's flags (one-way calls wait for no
 * reply).
 */
public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public RemoteProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void transact(int code, Parcel data) throws RemoteException {
        try {
            // The reply is null, so nothing comes back even from a two-way call; callers write the
            // descriptor into data themselves.
            remote.transact(code, data, null, flags);
        } finally {
            // The finally block recycles data even when transact throws, so a caller must not
            // reuse or recycle the parcel after this call.
            data.recycle();
        }
    }
}
