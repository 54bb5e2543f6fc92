/*
 * Static helpers that edit an event's parameter Bundle in place.
 */
package app.engagement;

import android.os.Bundle;

/** Event parameter helpers. */
public final class EventUtils {
    private EventUtils() {
    }

    /**
     * Puts the screen's name ("_sn"), class ("_sc") and id ("_si") into the event's parameters,
     * keeping values already there unless overwrite is set; with no screen and overwrite set, the
     * screen parameters are removed.
     */
    public static void addScreenInfo(ScreenInfo screen, Bundle params, boolean overwrite) {
        if (screen == null) {
            if (overwrite) {
                params.remove("_sn");
                params.remove("_sc");
                params.remove("_si");
            }
            return;
        }
        // The "_sc" key alone decides: without overwrite, a bundle that already has "_sc" is left
        // as is, even when "_sn" or "_si" is missing.
        if (overwrite || !params.containsKey("_sc")) {
            if (screen.name != null) {
                params.putString("_sn", screen.name);
            } else {
                // Removing rather than skipping keeps an earlier screen's name from staying beside
                // the new class and id.
                params.remove("_sn");
            }
            if (screen.className != null) {
                params.putString("_sc", screen.className);
            } else {
                params.remove("_sc");
            }
            params.putLong("_si", screen.id);
        }
    }
}
