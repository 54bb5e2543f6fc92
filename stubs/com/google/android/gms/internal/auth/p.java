// Stand-in for an obfuscated Play services auth class: the proxy of the account manager service
// over its binder (the app's RemoteProxy); c is the interface descriptor, n2 makes a transaction
// and returns the reply.
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteProxy;

public class p extends RemoteProxy implements M_2 {
    public final String c;

    public p(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, 0);
        this.c = descriptor;
    }

    public Parcel n2(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, flags);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
