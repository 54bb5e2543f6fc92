// Stand-in for an obfuscated name of the Kotlin standard library's CollectionsKt: l(iterable,
// default) is the iterable's size when it is a collection, else the default.
package kotlin.collections;

import java.util.Collection;

public final class C_2 {
    private C_2() {
    }

    public static int l(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
