package app.billing.bridge;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a static ReactHostImpl call to Function1. Kinds 0 and 1 each select their own target;
 * every other value falls through to the default branch, so unknown kinds are not rejected.
 */
public final class ReactHostInstanceFunction implements Function1 {
    public final int kind;
    public final ReactHostImpl host;
    public final String name;
    public final ReactInstanceCallback callback;

    public ReactHostInstanceFunction(
            ReactHostImpl host,
            String name,
            ReactInstanceCallback callback,
            int kind
    ) {
        this.kind = kind;
        this.host = host;
        this.name = name;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object instance) {
        switch (this.kind) {
            case 0:
                return ReactHostImpl.p(this.host, this.name, this.callback, (ReactInstance) instance);
            case 1:
                return ReactHostImpl.R(this.host, this.name, this.callback, (ReactInstance) instance);
            default:
                return ReactHostImpl.c(this.host, this.name, this.callback, (ReactInstance) instance);
        }
    }
}
