/*
 * Forwards all queries to the wrapped map; the entries, keys and values views are each wrapped
 * again, freshly on every access, around the delegate's live views.
 */
package app.readonly

// Read-only view: mutating calls from Java hit the generated stubs and throw.
class ReadOnlyMap(val delegate: Map<Any?, Any?>) : Map<Any?, Any?> {
    override val size: Int get() = delegate.size
    override fun isEmpty(): Boolean = delegate.isEmpty()
    override fun containsKey(key: Any?): Boolean = delegate.containsKey(key)
    override fun containsValue(value: Any?): Boolean = delegate.containsValue(value)
    override fun get(key: Any?): Any? = delegate[key]

    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = ReadOnlyEntrySet(delegate.entries)

    override val keys: Set<Any?>
        get() = ReadOnlySet(delegate.keys)

    override val values: Collection<Any?>
        get() = ReadOnlyCollection(delegate.values)

    /**
     * Equality and hash code both follow the delegate, so comparing against any other map uses the
     * delegate's own rules.
     */
    override fun equals(other: Any?): Boolean = delegate == other
    override fun hashCode(): Int = delegate.hashCode()
    override fun toString(): String = delegate.toString()
}
