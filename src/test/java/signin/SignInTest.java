/*
 * Tests GoogleSignInHelper's sign-in intent and state reset, and ServiceOperation's sign-out and
 * revoke calls made through SignInServiceClient. A local Binder receives those calls, records each
 * code, options flag and call flags, and keeps the callback binder sent with each call. The test
 * can then answer by transacting on that binder and read the result from await.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Google sign-in: the hub activity's intent, the stored state's reset, and the service calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    /**
     * The Binder's enforceInterface throws if a call carries another token, so every recorded call
     * proves that SignInServiceClient wrote this descriptor.
     */
    private static final String SERVICE = "com.google.android.gms.auth.api.signin.internal.ISignInService";

    @Test
    public void signInIntentCarriesItsConfigurationAndResetClearsTheState() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = GoogleSignInHelper.getSignInIntent(app, GoogleSignInOptions.DEFAULT_SIGN_IN);
        assertEquals(SignInHubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app.getPackageName(), intent.getPackage());
        // The options travel as a SignInConfiguration under "config" inside a bundle stored under
        // "config"; equality shows that both the package name and the options arrived.
        SignInConfiguration config = intent.getBundleExtra("config").getParcelable("config");
        assertEquals(new SignInConfiguration(app.getPackageName(), GoogleSignInOptions.DEFAULT_SIGN_IN), config);

        zbn.zba(app).zbc(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.createDefault());
        assertNotNull(GoogleSignIn.getLastSignedInAccount(app));
        // The zbc call above leaves a last signed-in account, so the null afterwards shows that
        // resetSignInState cleared it.
        GoogleSignInHelper.resetSignInState(app);
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
    }

    @Test
    public void serviceCallsSendTheirTransactionAndTakeTheReply() throws Exception {
        GoogleApiClient client = mock(GoogleApiClient.class);
        when(client.getLooper()).thenReturn(Looper.getMainLooper());
        List<String> sent = new ArrayList<>();
        List<IBinder> callbacks = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Reads follow the written order: the token, then the callback binder, then an int
                // that is 1 when the request carried options.
                data.enforceInterface(SERVICE);
                callbacks.add(data.readStrongBinder());
                // Both clients were made with FLAG_ONEWAY, so "flags 1" shows that each call went
                // out one-way.
                sent.add(code + (data.readInt() == 1 ? " with options" : " without options") + ", flags " + flags);
                return true;
            }
        };
        SignInRequest request = new SignInRequest(new SignInServiceClient(service, SERVICE, IBinder.FLAG_ONEWAY),
                GoogleSignInOptions.DEFAULT_SIGN_IN);

        ServiceOperation signOut = new ServiceOperation(client, 0);
        signOut.execute(request);
        ServiceOperation revoke = new ServiceOperation(client, 1);
        revoke.execute(new SignInRequest(new SignInServiceClient(service, SERVICE, IBinder.FLAG_ONEWAY), null));
        // Sign-out (kind 0) sent code 102 with the options, and revoke (kind 1) sent code 103 with
        // null options.
        assertEquals(List.of("102 with options, flags 1", "103 without options, flags 1"), sent);

        // The service replies by a transaction on the callback binder that the call sent.
        Parcel reply = Parcel.obtain();
        // The reply holds the callbacks token, a 1 marking that a Status follows, and the Status
        // itself; rewinding to position 0 lets the receiver read it from the start.
        reply.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
        reply.writeInt(1);
        Status.RESULT_SUCCESS.writeToParcel(reply, 0);
        reply.setDataPosition(0);
        // Code 102 on the first call's callback binder completes signOut, so await with no wait
        // returns the delivered Status.
        assertTrue(callbacks.get(0).transact(102, reply, Parcel.obtain(), 0));
        assertEquals(Status.RESULT_SUCCESS, signOut.await(0, TimeUnit.MILLISECONDS));
        // Revoke's callback object refuses a sign-out result called on it directly.
        assertThrows(UnsupportedOperationException.class,
                () -> ((SignInCallbacks) callbacks.get(1)).onSignOutResult(Status.RESULT_SUCCESS));

        // A failed call gives its failure status as the result; success is no failure.
        Status failure = new Status(CommonStatusCodes.NETWORK_ERROR);
        // Revoke never got an answer; setFailure makes await return that very Status object, and a
        // success Status is refused with IllegalStateException.
        revoke.setFailure(failure);
        assertSame(failure, revoke.await(0, TimeUnit.MILLISECONDS));
        assertThrows(IllegalStateException.class, () -> new ServiceOperation(client, 0).setFailure(Status.RESULT_SUCCESS));
    }
}
