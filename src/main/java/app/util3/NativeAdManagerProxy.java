/*
 * A binder proxy with two remote calls that send the same arguments (context, ad unit id, id and
 * listener) and differ only in transaction code, 2 or 3. Each builds a parcel via obtainParcel,
 * sends it with transactAndRead, and passes the reply to a.j to get the returned IObjectWrapper.
 */
package app.util3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteServiceProxy;
import com.google.android.gms.dynamic.IObjectWrapper;
import parcels.ParcelWriter;

public final class NativeAdManagerProxy extends RemoteServiceProxy {
    public NativeAdManagerProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    public final IObjectWrapper createBannerManager(IObjectWrapper context, String adUnitId, int id, IObjectWrapper listener) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelWriter.writeInterface(p, context);
        p.writeString(adUnitId);
        p.writeInt(id);
        ParcelWriter.writeInterface(p, listener);
        // Transaction codes only mean something to the binder and descriptor given to the
        // constructor, so code 2 here need not match code 2 in AdManagerProxy.
        Parcel r = transactAndRead(2, p);
        IObjectWrapper result = com.appsflyer.reactnative.a.j(r);
        return result;
    }

    public final IObjectWrapper createNativeManager(IObjectWrapper context, String adUnitId, int id, IObjectWrapper listener) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelWriter.writeInterface(p, context);
        p.writeString(adUnitId);
        p.writeInt(id);
        ParcelWriter.writeInterface(p, listener);
        Parcel r = transactAndRead(3, p);
        IObjectWrapper result = com.appsflyer.reactnative.a.j(r);
        return result;
    }
}
