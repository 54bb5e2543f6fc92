/*
 * Holds the Bundle by reference; copyBundle returns a new Bundle with the same mappings, so edits
 * to it leave the held one alone.
 */
package app.engagement;

import android.os.Bundle;

/** An event's parameters, as the Bundle that logged them. */
public final class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle copyBundle() {
        return new Bundle(bundle);
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
