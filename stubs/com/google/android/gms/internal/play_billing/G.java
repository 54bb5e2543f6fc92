// Stand-in for an obfuscated Play Billing class (billing library): builds a read-only map from
// count key/value pairs laid out in turn.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class G {
    private G() {
    }

    public static Map<Object, Object> c(int count, Object[] pairs, Object unused) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            map.put(pairs[2 * i], pairs[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
