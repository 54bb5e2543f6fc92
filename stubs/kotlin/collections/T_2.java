// Stand-in for an obfuscated name of the Kotlin standard library's MapsKt: d() is emptyMap().
package kotlin.collections;

import java.util.Map;

public final class T_2 {
    private T_2() {
    }

    public static <K, V> Map<K, V> d() {
        return MapsKt.emptyMap();
    }
}
