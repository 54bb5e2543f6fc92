/*
 * Exercises SwitchCallable, which pairs a target with an integer kind and acts when invoke() is
 * called. Kind 0 is driven with React Native's AppearanceModule over a context stubbed to capture
 * emitted events in a list. Kind 14 is driven with ProcessEntry handlers whose state, active flag
 * and pointers are set by hand.
 */
package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.util4.ProcessEntry;

import com.evlato.AppHost;
import com.evlato.ShadowArguments;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.appearance.AppearanceModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SwitchCallableTest {
    /** Kind 0 is React Native's colour-scheme listener: a changed scheme reaches JavaScript once. */
    @Test
    public void theColourSchemeListenerReportsAChangedScheme() throws Exception {
        Application app = AppHost.start();
        List<Object[]> emitted = new ArrayList<>();
        ReactContext.RCTDeviceEventEmitter emitter = (event, data) -> emitted.add(new Object[] {event, data});
        // The context hands back the capturing emitter for any JavaScript module requested and
        // reports a live React instance, so events are recorded in the list instead of going to a
        // JavaScript runtime.
        ReactApplicationContext context = new BridgeReactContext(app) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return (T) emitter;
            }

            @Override
            public boolean hasActiveReactInstance() {
                return true;
            }
        };
        // The scheme supplier always answers dark, so only the first invoke sees a change.
        AppearanceModule module = new AppearanceModule(context, () -> "dark");

        new SwitchCallable(module, 0).invoke();
        new SwitchCallable(module, 0).invoke();

        assertEquals(1, emitted.size());
        assertEquals("appearanceChanged", emitted.get(0)[0]);
        assertEquals("dark", ((ReadableMap) emitted.get(0)[1]).getString("colorScheme"));
    }

    /** Kind 14 drops a gesture handler: an unfinished one is cancelled, a finished one keeps its state. */
    @Test
    public void aDroppedHandlerIsCancelledUnlessFinished() {
        ProcessEntry running = new ProcessEntry(1);
        // State 4 with the active flag and pointer 7 set makes the unfinished case; state 5 below
        // is the finished one.
        running.state = 4;
        running.setActive(true);
        running.pointerIds.add(7);
        ProcessEntry ended = new ProcessEntry(2);
        ended.state = 5;

        new SwitchCallable(running, 14).invoke();
        new SwitchCallable(ended, 14).invoke();

        // Dropping the unfinished handler moves it from 4 to 3 and clears its active flag, its
        // pointer 7 and its handlerHostId, while the finished one stays at 5.
        assertEquals(3, running.state);
        assertFalse(running.isActive());
        assertTrue(running.pointerIds.isEmpty());
        assertNull(running.handlerHostId);
        assertEquals(5, ended.state);
    }
}
