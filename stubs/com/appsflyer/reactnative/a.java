// Stand-in for an obfuscated helper that R8 placed in the AppsFlyer React Native plugin's package,
// as the app's code was built against it: j reads the object wrapper that a binder reply carries,
// with Play services' own IObjectWrapper, and recycles the reply.
package com.appsflyer.reactnative;

import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;

public class a {
    public static IObjectWrapper j(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
