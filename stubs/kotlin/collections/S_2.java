// Stand-in for an obfuscated name of the Kotlin standard library's MapsKt: a(size) is the capacity
// that a hash map needs to hold size entries without growing; b(pair) is mapOf(pair).
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class S_2 {
    private S_2() {
    }

    public static int a(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static <K, V> Map<K, V> b(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
