/*
 * Checks that tab navigation reaches React through an EventDispatcher. TabNavigationEmitter turns
 * a NavigationState into a NavigationStateChangedEvent sent by a TabsHost, and MultiCaseCallback
 * kind 0 turns a rejected update request into a RejectedRequestEvent sent by a RejectionDelegate.
 * A mocked dispatcher captures the single event each call sends. The assertions show which values
 * come from the ThemedReactContext (the surface id), which from the view (its tag) and which from
 * the arguments, and a third test pins NavigationStateUpdateRequest's equality and hash.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.app.Activity;
import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import events.NavigationStateChangedEvent;
import events.RejectedRequestEvent;
import navigation.RejectionDelegate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tabs.TabsHost;

/** Tab navigation: the events a tabs host sends, and the state update request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationTest {
    /**
     * One shared origin is used throughout; the last test shows that any other instance makes a
     * request unequal.
     */
    private static final ViewAnimationHelper USER = new ViewAnimationHelper() { };

    @Test
    public void aTabChangeEmitsTheNavigationStateEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The context's last argument, 4, becomes the event's surface id.
        ThemedReactContext context = new ThemedReactContext(new BridgeReactContext(activity), activity, "EvlaTo", 4);
        EventDispatcher dispatcher = mock(EventDispatcher.class);
        TabsHost host = new TabsHost(context, dispatcher);
        // The view tag 12 set here is read back as the event's view tag.
        host.setId(12);

        // The two booleans become isInitialLoad and isFocusChange, in that order, and provenance 2
        // comes from the state.
        new TabNavigationEmitter(new NavigationState("settings", 2), true, false, USER).invoke(host);
        ArgumentCaptor<Event> sent = ArgumentCaptor.forClass(Event.class);
        // verify with no count means exactly one dispatchEvent call.
        verify(dispatcher).dispatchEvent(sent.capture());
        NavigationStateChangedEvent event = (NavigationStateChangedEvent) sent.getValue();
        assertEquals(4, event.getSurfaceId());
        assertEquals(12, event.getViewTag());
        assertEquals("settings", event.getSelectedScreenKey());
        assertEquals(2, event.getProvenance());
        assertEquals(true, event.isInitialLoad());
        assertEquals(false, event.isFocusChange());
        assertSame(USER, event.getActionOrigin());
    }

    @Test
    public void aRejectedRequestEmitsItsEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemedReactContext context = new ThemedReactContext(new BridgeReactContext(activity), activity, "EvlaTo", 3);
        EventDispatcher dispatcher = mock(EventDispatcher.class);
        NavigationState state = new NavigationState("home", 5);
        NavigationStateUpdateRequest request = new NavigationStateUpdateRequest("settings", 4, USER);

        // Kind 0 sends through the delegate, whose tag 9 and whose context's surface id 3 end up
        // on the event.
        new MultiCaseCallback(state, request, RejectionReason.STALE_PROVENANCE, 0)
                .invoke(new RejectionDelegate(context, 9, dispatcher));
        ArgumentCaptor<Event> sent = ArgumentCaptor.forClass(Event.class);
        verify(dispatcher).dispatchEvent(sent.capture());
        RejectedRequestEvent event = (RejectedRequestEvent) sent.getValue();
        assertEquals(3, event.getSurfaceId());
        assertEquals(9, event.getViewTag());
        // The state and the request arrive as the very objects passed in.
        assertSame(state, event.getNavState());
        assertSame(request, event.getRequest());
        assertSame(RejectionReason.STALE_PROVENANCE, event.getReason());
    }

    @Test
    public void stateUpdateRequestsCompareTheirOriginByIdentity() {
        NavigationStateUpdateRequest request = new NavigationStateUpdateRequest("home", 1, USER);
        // The same key, the same provenance and the same origin object give equal requests.
        assertEquals(request, new NavigationStateUpdateRequest("home", 1, USER));
        // The hash folds key, then provenance, then the origin's own hashCode, each step
        // multiplying by 31.
        assertEquals(("home".hashCode() * 31 + 1) * 31 + USER.hashCode(), request.hashCode());
        // A second origin with the same empty body is unequal, so the origin is compared by
        // identity.
        assertNotEquals(request, new NavigationStateUpdateRequest("home", 1, new ViewAnimationHelper() { }));
        assertNotEquals(request, new NavigationStateUpdateRequest("home", 2, USER));
    }
}
