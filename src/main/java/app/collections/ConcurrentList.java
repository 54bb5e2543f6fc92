package app.collections;

import java.util.LinkedHashMap;

/**
 * The map that a String-keyed map type gets by default: entries in insertion order, null values
 * only where the creator allows them.
 */
public final class ConcurrentList<K, V> extends LinkedHashMap<K, V> {
    private final boolean allowNullValues;

    public ConcurrentList(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    @Override
    public V put(K key, V value) {
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return super.put(key, value);
    }
}
