/*
 * Adapts three unrelated callbacks to one Kotlin Function1, picking the branch from the kind fixed
 * by the constructor that was used. Kind 0 forwards the incoming ReactInstance to a ReactHostImpl
 * member through HiddenMembers. Kind 1 asks the BillingClient whether a billing program is
 * available, and the other branch shows the billing program information dialog. Both billing
 * branches call the BillingClient by reflection and hear back through a dynamic proxy listener.
 * Any failure is reported by failing the ActiveStoreOperationCompletion passed to invoke.
 */
package app.billing.bridge;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingProgramAvailabilityListener;
import com.android.billingclient.api.BillingProgramInformationDialogListener;
import com.android.billingclient.api.BillingProgramInformationDialogParams;
import com.facebook.react.bridge.Callback;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.HiddenMembers;
import dev.hyo.openiap.BillingProgramAndroid;
import dev.hyo.openiap.BillingProgramInformationDialogParamsAndroid;
import dev.hyo.openiap.OpenIapError;
import dev.hyo.openiap.OpenIapLog;
import dev.hyo.openiap.OpenIapModule;
import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion;
import iap.BillingAvailabilityHandler;
import iap.BillingDialogHandler;
import kotlinx.coroutines.CoroutineScope;

public final class BillingCallbackFunction implements Function1 {
    /**
     * Only 0 and 1 have their own branch in invoke, and every other value takes the dialog branch.
     * The constructors set 0, 1 and 2.
     */
    public final int kind;
    /**
     * The meaning of first to fourth depends on kind. For example, first holds the host for kind
     * 0, the BillingClient for kind 1 and the dialog request for kind 2, so invoke must cast each
     * slot to match its constructor.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the method for kind 0 and the program id for the billing kinds. It is boxed to Integer
     * when passed to reflective calls.
     */
    public final int number;

    public BillingCallbackFunction(ReactHostImpl host, String instanceKey, int method, String argument, Callback callback) {
        this.kind = 0;
        this.first = host;
        this.second = instanceKey;
        this.number = method;
        this.third = argument;
        this.fourth = callback;
    }

    /**
     * The BillingClient goes in first, the module in second, the program in third and the scope in
     * fourth. All but the client are handed to BillingAvailabilityHandler.
     */
    public BillingCallbackFunction(BillingClient billingClient, int programId, OpenIapModule requestState, BillingProgramAndroid context, CoroutineScope connectionScope) {
        this.kind = 1;
        this.first = billingClient;
        this.number = programId;
        this.second = requestState;
        this.third = context;
        this.fourth = connectionScope;
    }

    /**
     * The slot order differs from kind 1: the client goes in second, the activity in third and the
     * module in fourth.
     */
    public BillingCallbackFunction(
            int programId,
            BillingProgramInformationDialogParamsAndroid request,
            BillingClient billingClient,
            Activity activity,
            OpenIapModule requestState
    ) {
        this.kind = 2;
        this.number = programId;
        this.first = request;
        this.second = billingClient;
        this.third = activity;
        this.fourth = requestState;
    }

    /**
     * For kind 0, result must be a ReactInstance. For the other kinds it must be the
     * ActiveStoreOperationCompletion that carries the outcome.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                return HiddenMembers.call(ReactHostImpl.class, "registerSegment$lambda$21", (ReactHostImpl) this.first, (String) this.second, this.number, (String) this.third, (Callback) this.fourth, (ReactInstance) result);
            case 1:
                ActiveStoreOperationCompletion<?> promise = (ActiveStoreOperationCompletion<?>) result;
                try {
                    // lets the ClassNotFoundException handler below compile
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // On the success path, the promise is handed only to this handler, which the
                    // proxy calls when the listener fires.
                    BillingAvailabilityHandler billingAvailabilityHandler = new BillingAvailabilityHandler((OpenIapModule) this.second, promise, (BillingProgramAndroid) this.third, (CoroutineScope) this.fourth);
                    Object proxyListener = Proxy.newProxyInstance(
                            BillingProgramAvailabilityListener.class.getClassLoader(),
                            new Class<?>[]{BillingProgramAvailabilityListener.class},
                            billingAvailabilityHandler
                    );
                    // getMethod finds only a public method with the (int, listener) signature on
                    // the client's runtime class. If it is missing, NoSuchMethodException is
                    // thrown and caught below.
                    Method method = ((BillingClient) this.first).getClass().getMethod(
                            "isBillingProgramAvailableAsync",
                            new Class<?>[]{Integer.TYPE, BillingProgramAvailabilityListener.class}
                    );
                    // Exceptions thrown by the target arrive wrapped in InvocationTargetException
                    // and reach the generic handler.
                    method.invoke(this.first, new Object[]{Integer.valueOf(this.number), proxyListener});
                } catch (NoSuchMethodException e) {
                    OpenIapLog.INSTANCE.error("isBillingProgramAvailableAsync not found. Requires Billing Library 8.2.0+", e, "OpenIapModule");
                    // A missing method fails the operation as a feature that isn't supported.
                    promise.fail(new OpenIapError.FeatureNotSupported(), () -> Unit.INSTANCE);
                } catch (ClassNotFoundException e2) {
                    // Unlike the missing-method case, this path fails without logging.
                    promise.fail(new OpenIapError.FeatureNotSupported(), () -> Unit.INSTANCE);
                } catch (Exception e3) {
                    AtomicBoolean atomicBoolean2 = (AtomicBoolean) HiddenMembers.get(OpenIapLog.class, null, "enabled");
                    OpenIapLog.INSTANCE.error("Failed to check billing program availability: " + e3.getMessage(), e3, "OpenIapModule");
                    String message = e3.getMessage();
                    // When the message is null, the simple class name becomes the error text, for
                    // example "InvocationTargetException".
                    promise.fail(new OpenIapError.PurchaseFailed(message != null ? message : e3.getClass().getSimpleName()), () -> Unit.INSTANCE);
                }
                // Returns Unit whatever happened, so callers learn the outcome only through the
                // promise.
                return Unit.INSTANCE;
            default:
                ActiveStoreOperationCompletion<?> promise2 = (ActiveStoreOperationCompletion<?>) result;
                try {
                    // lets the ClassNotFoundException handler below compile
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // newBuilder is static, so it is invoked with a null receiver.
                    Object builderType = BillingProgramInformationDialogParams.class.getMethod("newBuilder", new Class[0]).invoke(null);
                    // The setters' return values are discarded, and the same builder object is
                    // passed to build afterwards.
                    BillingProgramInformationDialogParams.Builder.class.getMethod("setBillingProgram", Integer.TYPE).invoke(builderType, Integer.valueOf(this.number));
                    BillingProgramInformationDialogParams.Builder.class.getMethod("setExternalTransactionToken", String.class).invoke(builderType, ((BillingProgramInformationDialogParamsAndroid) this.first).getExternalTransactionToken());
                    Object paramsType = BillingProgramInformationDialogParams.Builder.class.getMethod("build", new Class[0]).invoke(builderType, new Object[0]);
                    // The module and promise reach the dialog listener only through this handler.
                    BillingDialogHandler billingDialogHandler = new BillingDialogHandler(
                            (OpenIapModule) this.fourth, promise2, 1);
                    // The proxy implements the dialog listener at runtime. The show call passes
                    // the activity, the built params and this proxy to the client's public method
                    // found by signature.
                    Object proxyListener2 = Proxy.newProxyInstance(
                            BillingProgramInformationDialogListener.class.getClassLoader(),
                            new Class<?>[]{BillingProgramInformationDialogListener.class}, billingDialogHandler);
                    ((BillingClient) this.second).getClass().getMethod("showBillingProgramInformationDialog", Activity.class, BillingProgramInformationDialogParams.class, BillingProgramInformationDialogListener.class).invoke(this.second, this.third, paramsType, proxyListener2);
                } catch (NoSuchMethodException e4) {
                    OpenIapLog.INSTANCE.error("showBillingProgramInformationDialog not found. Requires Billing Library 9.1.0+", e4, "OpenIapModule");
                    // As with kind 1, a missing API fails as a feature that isn't supported.
                    promise2.fail(new OpenIapError.FeatureNotSupported(), () -> Unit.INSTANCE);
                } catch (ClassNotFoundException e5) {
                    // Here a missing class is logged before failing, unlike the kind 1 path.
                    OpenIapLog.INSTANCE.error("BillingProgramInformationDialogParams not found. Requires Billing Library 9.1.0+", e5, "OpenIapModule");
                    promise2.fail(new OpenIapError.FeatureNotSupported(), () -> Unit.INSTANCE);
                } catch (Exception e6) {
                    AtomicBoolean atomicBoolean5 = (AtomicBoolean) HiddenMembers.get(OpenIapLog.class, null, "enabled");
                    OpenIapLog.INSTANCE.error("Failed to show Billing Program information dialog: " + e6.getMessage(), e6, "OpenIapModule");
                    String message2 = e6.getMessage();
                    promise2.fail(new OpenIapError.PurchaseFailed(message2 != null ? message2 : e6.getClass().getSimpleName()), () -> Unit.INSTANCE);
                }
                // As in kind 1, the result is always Unit, and errors surface through promise2.
                return Unit.INSTANCE;
        }
    }
}
