/*
 * Stores the request, flag, text, signals and resume result that BillingClient2.suspendCall needs
 * to continue where it paused, with label marking its current step.
 */
package billing;

import signal.CompletableSignal;
import signal.CompletableSignalImpl;

import kotlin.jvm.internal.IntCompanionObject;

import model.IapRequest;

// Holds the suspended state of BillingClient2.suspendCall between resumptions.
public final class SuspendContinuation extends G8.c_2 {
    public IapRequest L$0;
    public Boolean L$1;
    public String L$2;
    public CompletableSignalImpl L$3;
    public CompletableSignal L$4;
    public Object result;
    public int label;
    public final BillingClient2 this$0;

    public SuspendContinuation(BillingClient2 billingClient2, G8.c_2 completion) {
        super(completion);
        this.this$0 = billingClient2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label lets suspendCall tell this resumption from a fresh call.
        this.label |= IntCompanionObject.MIN_VALUE;
        return BillingClient2.suspendCall(this.this$0, null, null, this);
    }
}
