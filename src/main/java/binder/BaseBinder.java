/*
 * Gives binder stubs a shared receive path. The constructor registers this object as the local
 * interface for the descriptor. onTransact checks each parcel's interface token before passing the
 * call codes on to the subclass. enforceNoDataAvail lets a subclass reject a call whose arguments
 * were not all read.
 */
package binder;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The receiving side of a binder interface: a call whose parcel starts with the descriptor goes to
 * dispatchTransaction; the binder's own transactions go to Binder.
 */
public abstract class BaseBinder extends Binder implements IInterface {
    public final String descriptor;
    public final int kind;

    public BaseBinder(String descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
        // Registration lets a same-process queryLocalInterface for this descriptor return this
        // object itself instead of a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; false when the code isn't one of the interface's. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION belong to the binder itself, such as ping or dump.
        // They carry no interface token, so they bypass the check.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the token differs from the descriptor, so the subclass
        // never reads a parcel meant for another interface.
        data.enforceInterface(descriptor);
        return dispatchTransaction(code, data, reply);
    }

    /** A call's parcel must hold nothing beyond what was read. */
    public static void enforceNoDataAvail(Parcel data) {
        // For example, 8 unread bytes throw, and the message reports 8.
        int unread = data.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
