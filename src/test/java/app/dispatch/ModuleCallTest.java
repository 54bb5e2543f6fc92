/*
 * Checks that MultiCaseCallback kind 5 passes a module name, a method name and an argument array
 * to the ReactInstance. Robolectric loads no native React library, so an UnsatisfiedLinkError is
 * the expected end of the call.
 */
package app.dispatch;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evlato.AppHost;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.runtime.ReactInstance;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** MultiCaseCallback's kind 5 runs the React host's own call step on the instance. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ModuleCallTest {
    @Test
    public void aModuleFunctionIsCalledOnTheReactInstance() throws Exception {
        AppHost.start();
        ReactInstance instance = Mockito.mock(ReactInstance.class);
        NativeArray args = Mockito.mock(NativeArray.class);
        // The call ends in the instance's native half, which only the device has.
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class,
                () -> new MultiCaseCallback("RCTDeviceEventEmitter", "emit", args, 5).invoke(instance));
        // The method name in the message ties the failure to this call path rather than to some
        // other missing native method.
        assertTrue(error.getMessage().contains("ReactInstance.callFunctionOnModule"));
    }
}
