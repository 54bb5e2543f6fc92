/*
 * Checks the keychain's storage actions against a real preferences DataStore in a temporary
 * folder, and the continuations that resume suspended module calls. For each account,
 * SaveEncryptedAction writes the username, password and cipher name under three keys inside
 * DataStore's edit. The values are read back as the first emission of the data flow, and
 * RemoveKeysAction then deletes one account's keys. The second test feeds plain results and a
 * failure through the continuations and records what the caller receives.
 */
package app.keychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import app.keychain.cipher.EncryptedCredentials;
import app.keychain.errors.KeychainAccessException;
import com.oblador.keychain.KeychainModule;
import com.facebook.react.bridge.BridgeReactContext;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Keychain storage: credentials saved to and removed from a real DataStore, and the resumed calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeychainTest {
    /**
     * A fresh folder for each test keeps the DataStore file from carrying over between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Blocks until the store's data flow emits once, and returns that snapshot.
     */
    private static Preferences read(DataStore<Preferences> store) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(store.getData(), continuation));
    }

    @Test
    public void credentialsAreSavedEncodedAndRemoved() throws Exception {
        // PreferenceDataStoreFactory accepts only files with the preferences_pb extension.
        File file = new File(folder.getRoot(), "keychain.preferences_pb");
        DataStore<Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(() -> file);
        List<Preferences.Key<String>> keys = new ArrayList<>();
        for (String account : List.of("alice", "bob")) {
            // The suffixes u, p and c mark username, password and cipher name, so keys ends up
            // holding alice's three keys and then bob's three.
            Preferences.Key<String> user = PreferencesKeys.stringKey(account + ":u");
            Preferences.Key<String> password = PreferencesKeys.stringKey(account + ":p");
            Preferences.Key<String> type = PreferencesKeys.stringKey(account + ":c");
            EncryptedCredentials credentials = new EncryptedCredentials(bytes(account), bytes(account + "-secret"), "AES_GCM");
            // edit applies the action as one update, and runBlocking waits until it is written
            // before the next account starts.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    PreferencesKt.edit(store, new SaveEncryptedAction(user, credentials, password, type, null), continuation));
            keys.addAll(List.of(user, password, type));
        }

        Preferences saved = read(store);
        // Byte values are stored Base64-encoded with the DEFAULT flags, while the cipher name is
        // stored as plain text.
        assertEquals(Base64.encodeToString(bytes("alice"), Base64.DEFAULT), saved.get(keys.get(0)));
        assertEquals("bob-secret", new String(Base64.decode(saved.get(keys.get(4)), Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("AES_GCM", saved.get(keys.get(5)));
        // Six entries: three keys for each of the two accounts.
        assertEquals(6, saved.asMap().size());

        // Removing alice's three keys must leave bob's untouched.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                PreferencesKt.edit(store, new RemoveKeysAction(keys.get(0), keys.get(1), keys.get(2), null), continuation));
        Preferences left = read(store);
        assertNull(left.get(keys.get(0)));
        assertEquals("AES_GCM", left.get(keys.get(5)));
        // The three keys left are all bob's.
        assertEquals(3, left.asMap().size());
    }

    @Test
    public void suspendedCallsResumeWithTheirResults() {
        // A BridgeReactContext over the Robolectric application is enough to build the module that
        // these continuations hold.
        KeychainModule module = new KeychainModule(new BridgeReactContext(RuntimeEnvironment.getApplication()));
        List<Object> delivered = new ArrayList<>();
        // Records every value it is resumed with, in order, so each continuation's forwarding can
        // be checked.
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                delivered.add(result);
            }
        };
        // Each continuation passes the value it is resumed with straight on to the caller,
        // unchanged.
        new DecryptCredentialsContinuation(module, caller).resumeWith("decrypted");
        new MigrateCipherStorageContinuation(module, caller).resumeWith("migrated");
        assertEquals(List.of("decrypted", "migrated"), delivered);

        // A failure that the suspended call resumes with reaches the caller as that failure.
        KeychainAccessException denied = new KeychainAccessException("denied", null);
        new DecryptCredentialsContinuation(module, caller).resumeWith(ResultKt.createFailure(denied));
        // The caller receives the Failure wrapper, and its exception is the one that was passed
        // in.
        assertEquals(denied, ((Result.Failure) delivered.get(2)).exception);
    }
}
