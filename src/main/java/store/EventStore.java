/*
 * Walks every app key in the holder, fetches that app's session state and hands it to
 * AppEventStore.persistEvents, skipping any key whose state is null.
 */
package store;

import app.wrapper.MultiTypeHolder;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;

/** Writes an app event collection's events to the Facebook SDK's event store, one app at a time. */
public final class EventStore {
    private EventStore() {
    }

    public static void persist(MultiTypeHolder events) {
        for (Object key : events.getStateKeys()) {
            // Each state key is cast to AccessTokenAppIdPair, so a key of another type throws
            // ClassCastException.
            AccessTokenAppIdPair app = (AccessTokenAppIdPair) key;
            SessionEventsState state = events.getOrCreateAppEvents(app);
            if (state != null) {
                AppEventStore.persistEvents(app, state);
            }
        }
    }
}
