/*
 * Continues a bolts Task by handing the Task, together with the captured host, name and argument,
 * to one of three ReactHostImpl members named in then, chosen by kind. Whatever that member
 * returns becomes the continuation's result.
 */
package app.billing.bridge;

import app.util.HiddenMembers;

import com.facebook.react.runtime.ReactHostImpl;

import kotlin.jvm.functions.Function1;

import com.facebook.react.runtime.internal.bolts.Continuation;
import com.facebook.react.runtime.internal.bolts.Task;

public final class ReactHostDeferredAction implements Continuation {
    public final int kind;
    public final ReactHostImpl host;
    public final String name;
    /**
     * Cast to Function1 for kinds 0 and 1, and to Exception for any other kind, so the value
     * passed must match the kind.
     */
    public final Object argument;

    public ReactHostDeferredAction(ReactHostImpl host, String name, Object argument, int kind) {
        this.kind = kind;
        this.host = host;
        this.name = name;
        this.argument = argument;
    }

    @Override
    public final Object then(Task receiver) throws Exception {
        // Any kind other than 0 or 1 takes the destroy path.
        switch (this.kind) {
            case 0:
                return HiddenMembers.call(ReactHostImpl.class, "callWithExistingReactInstance$lambda$32", this.host, this.name, (Function1) this.argument, receiver);
            case 1:
                return HiddenMembers.call(ReactHostImpl.class, "callAfterGetOrCreateReactInstance$lambda$33", this.host, this.name, (Function1) this.argument, receiver);
            default:
                return HiddenMembers.call(ReactHostImpl.class, "destroy$lambda$12$lambda$11", this.host, this.name, (Exception) this.argument, receiver);
        }
    }
}
