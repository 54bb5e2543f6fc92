/*
 * A Set view over a map's entries that forwards reads to the delegate and wraps each entry its
 * iterator yields in a ReadOnlyEntry.
 */
package app.readonly

/** The entries of a read-only map: each entry is a ReadOnlyEntry, so no value can be set. */
class ReadOnlyEntrySet(val delegate: Set<Map.Entry<Any?, Any?>>) : Set<Map.Entry<Any?, Any?>> {
    override val size: Int get() = delegate.size
    override fun isEmpty(): Boolean = delegate.isEmpty()
    /**
     * contains looks in the delegate directly, so an ordinary entry is found by the delegate's own
     * equality.
     */
    override fun contains(element: Map.Entry<Any?, Any?>): Boolean = delegate.contains(element)
    override fun containsAll(elements: Collection<Map.Entry<Any?, Any?>>): Boolean = delegate.containsAll(elements)
    /**
     * Each call makes a new iterator; as a Kotlin read-only Iterator, its Java remove throws
     * UnsupportedOperationException.
     */
    override fun iterator(): Iterator<Map.Entry<Any?, Any?>> {
        val entries = delegate.iterator()
        return object : Iterator<Map.Entry<Any?, Any?>> {
            override fun hasNext(): Boolean = entries.hasNext()
            // Each next call makes a new ReadOnlyEntry around the delegate's entry.
            override fun next(): Map.Entry<Any?, Any?> = ReadOnlyEntry(entries.next())
        }
    }
    /**
     * equals, hashCode and toString all defer to the delegate set.
     */
    override fun equals(other: Any?): Boolean = delegate == other
    override fun hashCode(): Int = delegate.hashCode()
    override fun toString(): String = delegate.toString()
}
