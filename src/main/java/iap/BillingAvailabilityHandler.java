/*
 * Serves as the InvocationHandler behind a dynamic proxy for the availability listener. Whatever
 * method the proxy receives is forwarded, with its arguments, to a private lambda inside OpenIAP's
 * isBillingProgramAvailable coroutine.
 */
package iap;

import app.util.HiddenMembers;

import dev.hyo.openiap.BillingProgramAndroid;
import dev.hyo.openiap.OpenIapModule;
import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlinx.coroutines.CoroutineScope;

/**
 * Play Billing's billing program availability listener, as a proxy's handler: each call goes to
 * OpenIAP's own availability step (private), which answers the operation's completion.
 */
public final class BillingAvailabilityHandler implements InvocationHandler {
    private final OpenIapModule module;
    private final ActiveStoreOperationCompletion<?> promise;
    private final BillingProgramAndroid program;
    private final CoroutineScope scope;

    /**
     * The stored values lead the forwarded call in constructor order, followed by proxy, method
     * and args, so the hidden method's parameters must match that order.
     */
    public BillingAvailabilityHandler(OpenIapModule module, ActiveStoreOperationCompletion<?> promise, BillingProgramAndroid program, CoroutineScope scope) {
        this.module = module;
        this.promise = promise;
        this.program = program;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Every proxied method takes this path, including Object methods such as toString and
        // hashCode. The class is looked up by name on every invocation, not once.
        return HiddenMembers.call(
                HiddenMembers.type("dev.hyo.openiap.OpenIapModule$isBillingProgramAvailable$2"),
                "invokeSuspend$lambda$4$lambda$3", module, promise, program, scope, proxy, method, args);
    }
}
