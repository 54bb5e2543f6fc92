// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): an app's event
// editing scripts, which can't be had here; a takes the event as it is (c's current and original
// event) and edits or creates nothing.
package com.google.android.gms.internal.measurement;

import app.rules.EventContext;

public class U2_2 {
    public final EventContext c = new EventContext();

    public boolean a(b_2 event) throws i3_2 {
        c.original = event;
        c.current = event;
        return true;
    }
}
