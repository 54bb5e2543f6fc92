/*
 * A two-argument suspend function that writes an EncryptedCredentials into a MutablePreferences
 * under three keys. invoke calls create for a fresh instance bound to the given preferences and
 * then runs invokeSuspend directly, which never suspends. The username and password bytes are
 * Base64-encoded to strings, and the type is stored as it is.
 */
package app.keychain;

import android.util.Base64;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.android.gms.internal.measurement.X7_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.keychain.cipher.EncryptedCredentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveEncryptedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;
    public final EncryptedCredentials encrypted;
    public final Preferences.Key passwordKey;
    public final Preferences.Key typeKey;
    public final Preferences.Key usernameKey;

    /**
     * Parameters arrive as username key, credentials, password key, type key; create must pass
     * them in this order, which differs from the field order.
     */
    public SaveEncryptedAction(Preferences.Key key, EncryptedCredentials credentials, Preferences.Key key2, Preferences.Key key3, Continuation continuation2) {
        super(2, continuation2);
        this.usernameKey = key;
        this.encrypted = credentials;
        this.passwordKey = key2;
        this.typeKey = key3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Preferences.Key key = this.passwordKey;
        Preferences.Key key2 = this.typeKey;
        SaveEncryptedAction saveEncryptedAction = new SaveEncryptedAction(this.usernameKey, this.encrypted, key, key2, continuation);
        // Only copies made here carry the preferences; the constructor leaves data null.
        saveEncryptedAction.data = obj;
        return saveEncryptedAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveEncryptedAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        X7_2.r(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.data;
        EncryptedCredentials credentials = this.encrypted;
        // Flag 0 is Base64.DEFAULT, which breaks lines after every 76 output characters and ends
        // with a newline, so the stored strings end in a newline.
        String encodeToString = Base64.encodeToString((byte[]) credentials.username, 0);
        mutablePreferences.set(this.usernameKey, encodeToString);
        String encodeToString2 = Base64.encodeToString((byte[]) credentials.password, 0);
        mutablePreferences.set(this.passwordKey, encodeToString2);
        // Unlike the two byte fields, the type is written without encoding.
        mutablePreferences.set(this.typeKey, credentials.type);
        return Unit.INSTANCE;
    }
}
