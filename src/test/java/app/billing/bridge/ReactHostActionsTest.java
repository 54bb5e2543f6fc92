/*
 * Runs the React host's continuation and function objects against a started application and a
 * mocked React instance. Result actions either report completion to a callback or turn an
 * exception into a failed task. A deferred action for an unknown instance is dropped. Instance
 * functions prerender, start or stop a surface by kind, and a registration function registers a
 * segment before calling back. One shared list records the callback values so their order can be
 * checked at the end.
 */
package app.billing.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import com.evlato.AppHost;
import com.evlato.MainApplication;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.runtime.ReactSurfaceImpl;
import com.facebook.react.runtime.internal.bolts.Task;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReactHostActionsTest {
    @Test
    public void hostActionsRunTheHostsOwnSteps() throws Exception {
        // The host comes from the started application, so the test works with the app's own
        // ReactHostImpl.
        Application app = AppHost.start();
        ReactHostImpl host = (ReactHostImpl) ((MainApplication) app).getReactHost();
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> record = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        // A finished destroy reports success to its callback; a start failure becomes a failed task.
        new ReactHostResultAction(record, 0).then(Task.Companion.forResult("done"));
        Exception failure = new IllegalStateException("no bundle");
        assertSame(failure, ((Task<?>) new ReactHostResultAction(failure, 1).then(Task.Companion.forResult(null))).getError());
        // Work for an instance that doesn't exist is dropped.
        assertEquals(false, new ReactHostDeferredAction(host, "billing", record, 0).then(Task.Companion.forResult(null)));
        assertEquals(List.of(true), seen);

        // A surface's prerender, start and stop run on the instance.
        ReactInstance instance = Mockito.mock(ReactInstance.class);
        ReactSurfaceImpl surface = new ReactSurfaceImpl(app, "App", null);
        // Kinds 0, 1 and 2 map to prerender, start and stop, and the InOrder check below requires
        // that order.
        for (int kind = 0; kind < 3; kind++) {
            new ReactHostInstanceFunction(host, "surface", surface, kind).invoke(instance);
        }
        InOrder order = Mockito.inOrder(instance);
        order.verify(instance).prerenderSurface(surface);
        order.verify(instance).startSurface(surface);
        order.verify(instance).stopSurface(surface);

        // A segment registers on the instance, then the caller's callback runs.
        new BillingCallbackFunction(host, "registerSegment", 7, "segment.js", args -> seen.add("registered")).invoke(instance);
        Mockito.verify(instance).registerSegment(7, "segment.js");
        assertEquals(List.of(true, "registered"), seen);
    }
}
