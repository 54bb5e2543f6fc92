// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): an event as the
// event editing scripts see it (its name a, its time and its parameters).
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class b_2 {
    public final String a;
    public final long timestamp;
    public final Map<String, Object> map;

    public b_2(String a, long timestamp, Map<String, Object> map) {
        this.a = a;
        this.timestamp = timestamp;
        this.map = map;
    }
}
