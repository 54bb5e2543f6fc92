// Stand-in for react-native-keychain's native module "RNKeychainManager": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name; its two suspend
// calls, re-entered through their continuations, finish with the result the continuation resumed with.
package com.oblador.keychain;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import app.keychain.DecryptCredentialsContinuation;
import app.keychain.MigrateCipherStorageContinuation;
import app.keychain.cipher.CipherStorage;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public class KeychainModule extends ReactContextBaseJavaModule {
    public KeychainModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNKeychainManager";
    }

    public Object decryptCredentials(String alias, CipherStorage storage, Object resultSet, Object rules,
            Continuation<?> continuation) {
        // Ignores the alias, storage and rules and returns the continuation's stored result, while
        // react-native-keychain's call decrypts through the given storage.
        Object result = ((DecryptCredentialsContinuation) continuation).result;
        ResultKt.throwOnFailure(result);
        return result;
    }

    public Object migrateCipherStorage(String service, Object rules, CipherStorage newStorage, CipherStorage oldStorage,
            Object decryptionResult, Continuation<?> continuation) {
        Object result = ((MigrateCipherStorageContinuation) continuation).result;
        ResultKt.throwOnFailure(result);
        return result;
    }
}
