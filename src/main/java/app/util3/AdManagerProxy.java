/*
 * A client-side binder proxy exposing three remote calls. Each method fills a fresh parcel from
 * obtainParcel in a fixed order and sends it with transactAndRead under its own transaction code
 * (2, 4 or 8). It then hands the reply parcel to a.j and returns the result as an IObjectWrapper.
 * A RemoteException from the transaction propagates to the caller.
 */
package app.util3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteServiceProxy;
import com.google.android.gms.dynamic.IObjectWrapper;
import parcels.ParcelWriter;

public final class AdManagerProxy extends RemoteServiceProxy {
    public AdManagerProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    public final IObjectWrapper createAdManager(IObjectWrapper context, String adUnitId, int id) throws RemoteException {
        Parcel p = obtainParcel();
        // The write order (context, then ad unit id, then id) must match the order the remote side
        // reads them, and swapping any two corrupts the request.
        ParcelWriter.writeInterface(p, context);
        p.writeString(adUnitId);
        p.writeInt(id);
        Parcel r = transactAndRead(2, p);
        IObjectWrapper result = com.appsflyer.reactnative.a.j(r);
        return result;
    }

    public final IObjectWrapper createInterstitialManager(IObjectWrapper context, String adUnitId, int id) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelWriter.writeInterface(p, context);
        p.writeString(adUnitId);
        p.writeInt(id);
        Parcel r = transactAndRead(4, p);
        IObjectWrapper result = com.appsflyer.reactnative.a.j(r);
        return result;
    }

    public final IObjectWrapper createRewardedManager(IObjectWrapper context, String adUnitId, int id, IObjectWrapper listener) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelWriter.writeInterface(p, context);
        p.writeString(adUnitId);
        p.writeInt(id);
        // Only this call appends a listener, written after the id.
        ParcelWriter.writeInterface(p, listener);
        Parcel r = transactAndRead(8, p);
        IObjectWrapper result = com.appsflyer.reactnative.a.j(r);
        return result;
    }
}
