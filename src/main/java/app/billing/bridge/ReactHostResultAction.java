/*
 * Continues a bolts Task by passing the Task and a single captured payload to one of two
 * ReactHostImpl members, chosen by kind.
 */
package app.billing.bridge;

import app.util.HiddenMembers;

import com.facebook.react.runtime.ReactHostImpl;

import kotlin.jvm.functions.Function1;

import com.facebook.react.runtime.internal.bolts.Continuation;
import com.facebook.react.runtime.internal.bolts.Task;

public final class ReactHostResultAction implements Continuation {
    public final int kind;
    /**
     * Cast to Function1 when kind is 0 and to Exception for any other kind, so the payload's type
     * must follow the kind.
     */
    public final Object payload;

    public ReactHostResultAction(Object callback, int kind) {
        this.kind = kind;
        this.payload = callback;
    }

    @Override
    public final Object then(Task receiver) throws Exception {
        switch (this.kind) {
            case 0:
                return HiddenMembers.call(ReactHostImpl.class, "destroy$lambda$10", (Function1) this.payload, receiver);
            default:
                return HiddenMembers.call(ReactHostImpl.class, "getOrCreateStartTask$lambda$30$lambda$29", (Exception) this.payload, receiver);
        }
    }
}
