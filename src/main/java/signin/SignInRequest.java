/*
 * Pairs the bound service interface with the options parcel; options is a public final field read
 * directly, while the service is reached through getService.
 */
package signin;

import android.os.IInterface;
import android.os.Parcelable;

import com.google.android.gms.common.api.Api;

/** A connection to the sign-in service, with the sign-in options that its calls carry. */
public final class SignInRequest implements Api.AnyClient {
    public final Parcelable options;
    private final IInterface service;

    public SignInRequest(IInterface service, Parcelable options) {
        this.service = service;
        this.options = options;
    }

    public IInterface getService() {
        return service;
    }
}
