/*
 * A two-argument suspend function that takes a MutablePreferences and a continuation and edits the
 * preferences in place. invoke first calls create to get a fresh instance that holds the same
 * three keys and is bound to the given preferences. It then runs that instance's invokeSuspend at
 * once, which has no suspension point and returns Unit.
 */
package app.keychain;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.android.gms.internal.measurement.X7_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that runs on the MutablePreferences being edited and calls remove once for each of its
 * three keys.
 */
public final class RemoveKeysAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key firstKey;
    /**
     * Set only on the copy made by create; an instance built by the constructor keeps it null.
     */
    public Object preferences;
    public final Preferences.Key secondKey;
    public final Preferences.Key thirdKey;

    public RemoveKeysAction(Preferences.Key firstKey, Preferences.Key secondKey, Preferences.Key thirdKey, Continuation continuation2) {
        super(2, continuation2);
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Preferences.Key key = this.secondKey;
        Preferences.Key key2 = this.thirdKey;
        // Passes the same keys and the new continuation and leaves this instance unchanged, so it
        // can be invoked again.
        RemoveKeysAction removeKeysAction = new RemoveKeysAction(this.firstKey, key, key2, continuation);
        removeKeysAction.preferences = obj;
        return removeKeysAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveKeysAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        X7_2.r(obj);
        // The cast needs create to have stored a MutablePreferences, which invoke ensures by
        // casting before it calls create.
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.remove(this.firstKey);
        mutablePreferences.remove(this.secondKey);
        mutablePreferences.remove(this.thirdKey);
        return Unit.INSTANCE;
    }
}
