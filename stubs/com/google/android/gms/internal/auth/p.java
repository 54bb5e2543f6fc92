// Stand-in for an obfuscated Play services auth class: the proxy of the account manager service
// over its binder; c is the interface descriptor, n2 makes a transaction and returns the reply.
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class p implements M_2 {
    private final IBinder binder;
    public final String c;

    public p(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.c = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Parcel n2(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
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
