/*
 * A coroutine frame for KeychainModule.decryptCredentials: when resumed, invokeSuspend keeps the
 * value it was resumed with and calls decryptCredentials again, with null arguments and itself as
 * the continuation.
 */
package app.keychain;

import com.oblador.keychain.KeychainModule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.keychain.errors.CipherException;
import app.keychain.errors.KeychainAccessException;

public final class DecryptCredentialsContinuation extends ContinuationImpl {
    public Object result;
    /**
     * In this class only invokeSuspend's high-bit OR touches it, and its other bits are left as
     * they were.
     */
    public int labelState;
    public final KeychainModule module;

    public DecryptCredentialsContinuation(KeychainModule keychainModule, Continuation continuation2) {
        super(continuation2);
        this.module = keychainModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws KeychainAccessException, CipherException {
        this.result = obj;
        // high bit marks the call as a resumption
        this.labelState |= Integer.MIN_VALUE;
        return this.module.decryptCredentials(null, null, null, null, this);
    }
}
