package app.billing.bridge;

import com.facebook.react.runtime.ReactHostImpl;

import kotlin.jvm.functions.Function1;

import tasks.TaskContinuation;
import tasks.TaskHandle;

/**
 * kind decides what payload holds: 0 means a Function1, any other value an Exception. A mismatch
 * fails the cast in then.
 */
public final class ReactHostResultAction implements TaskContinuation {
    public final int kind;
    public final Object payload;

    public ReactHostResultAction(Object callback, int kind) {
        this.kind = kind;
        this.payload = callback;
    }

    @Override
    public final Object then(TaskHandle receiver) {
        switch (this.kind) {
            case 0:
                return ReactHostImpl.F((Function1) this.payload, receiver);
            default:
                return ReactHostImpl.H((Exception) this.payload, receiver);
        }
    }
}
