/*
 * Receives a ReactInstance and forwards it, along with the captured host, name and surface, to the
 * ReactHostImpl member for prerendering, starting or stopping a surface, chosen by kind. The
 * member's result is returned unchanged.
 */
package app.billing.bridge;

import app.util.HiddenMembers;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.runtime.ReactSurfaceImpl;

import kotlin.jvm.functions.Function1;

public final class ReactHostInstanceFunction implements Function1 {
    public final int kind;
    public final ReactHostImpl host;
    public final String name;
    /**
     * Passed through as is to the chosen member. It is never called directly here.
     */
    public final ReactSurfaceImpl callback;

    public ReactHostInstanceFunction(
            ReactHostImpl host,
            String name,
            ReactSurfaceImpl callback,
            int kind
    ) {
        this.kind = kind;
        this.host = host;
        this.name = name;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object instance) {
        // Kind 0 prerenders and kind 1 starts the surface. Every other value stops it.
        switch (this.kind) {
            case 0:
                return HiddenMembers.call(ReactHostImpl.class, "prerenderSurface$lambda$2", this.host, this.name, this.callback, (ReactInstance) instance);
            case 1:
                return HiddenMembers.call(ReactHostImpl.class, "startSurface$lambda$3", this.host, this.name, this.callback, (ReactInstance) instance);
            default:
                return HiddenMembers.call(ReactHostImpl.class, "stopSurface$lambda$4", this.host, this.name, this.callback, (ReactInstance) instance);
        }
    }
}
