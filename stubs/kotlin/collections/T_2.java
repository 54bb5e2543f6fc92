// Stand-in for an obfuscated name of the Kotlin standard library's MapsKt: d() is emptyMap(), g(pairs)
// is mapOf(pairs).
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class T_2 {
    private T_2() {
    }

    public static <K, V> Map<K, V> d() {
        return MapsKt.emptyMap();
    }

    @SafeVarargs
    public static <K, V> Map<K, V> g(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
