/*
 * Wraps a remote binder for calls that wait for a reply. obtainParcel starts a request with the
 * interface token, and transactAndRead sends it and returns the reply, which the caller reads and
 * recycles.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteProxy;

/**
 * A service in another process whose calls wait for a reply: each call's parcel starts with the
 * descriptor, and a reply that carries the service's exception throws it here.
 */
public class RemoteServiceProxy extends RemoteProxy {
    public RemoteServiceProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The receiving side checks this token before anything else, so it has to be written
        // first.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch it after the call.
            data.recycle();
        }
    }
}
