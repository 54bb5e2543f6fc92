/*
 * A coroutine frame for KeychainModule.migrateCipherStorage: resuming stores the incoming value in
 * result and re-enters migrateCipherStorage with null arguments and this frame as its
 * continuation.
 */
package app.keychain;

import com.oblador.keychain.KeychainModule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.keychain.cipher.CipherStorage;
import app.keychain.errors.CipherException;
import app.keychain.errors.KeychainAccessException;

public final class MigrateCipherStorageContinuation extends ContinuationImpl {
    /**
     * alias and storage are frame fields that invokeSuspend neither reads nor writes, so they keep
     * their values between calls.
     */
    public String alias;
    public Object result;
    public final KeychainModule module;
    public int labelState;
    public CipherStorage storage;

    public MigrateCipherStorageContinuation(KeychainModule keychainModule, Continuation continuation2) {
        super(continuation2);
        this.module = keychainModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws KeychainAccessException, CipherException {
        this.result = obj;
        // high bit marks the call as a resumption
        this.labelState |= Integer.MIN_VALUE;
        return this.module.migrateCipherStorage(null, null, null, null, null, this);
    }
}
