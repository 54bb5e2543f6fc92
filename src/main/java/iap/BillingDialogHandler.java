/*
 * Serves as the InvocationHandler behind a dynamic proxy for the dialog listener. Every proxied
 * call is forwarded, with its arguments, to a private lambda inside OpenIAP's
 * showBillingProgramInformationDialog coroutine.
 */
package iap;

import app.util.HiddenMembers;

import dev.hyo.openiap.OpenIapModule;
import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Play Billing's billing program information dialog listener, as a proxy's handler: each call goes
 * to OpenIAP's own dialog step (private), which answers the operation's completion. The kind is
 * the listener's role: 1, the information dialog, is the only one that the app makes.
 */
public final class BillingDialogHandler implements InvocationHandler {
    private final OpenIapModule module;
    private final ActiveStoreOperationCompletion<?> promise;

    public BillingDialogHandler(OpenIapModule module, ActiveStoreOperationCompletion<?> promise, int kind) {
        this.module = module;
        this.promise = promise;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Only module and promise come before proxy, method and args; unlike the availability
        // handler, this lambda receives no program and no scope.
        return HiddenMembers.call(
                HiddenMembers.type("dev.hyo.openiap.OpenIapModule$showBillingProgramInformationDialog$2"),
                "invokeSuspend$lambda$1$lambda$0", module, promise, proxy, method, args);
    }
}
