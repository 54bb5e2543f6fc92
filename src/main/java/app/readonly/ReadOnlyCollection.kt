/*
 * Forwards every read of the Collection interface to the delegate, and wraps its iterator so
 * removals cannot reach it.
 */
package app.readonly

/** A collection view whose iterator refuses removals. */
open class ReadOnlyCollection(val delegate: Collection<Any?>) : Collection<Any?> {
    override val size: Int get() = delegate.size
    override fun isEmpty(): Boolean = delegate.isEmpty()
    override fun contains(element: Any?): Boolean = delegate.contains(element)
    override fun containsAll(elements: Collection<Any?>): Boolean = delegate.containsAll(elements)
    /**
     * As a Kotlin read-only Iterator, this wrapper's Java remove throws
     * UnsupportedOperationException instead of calling the delegate's remove.
     */
    override fun iterator(): Iterator<Any?> = object : Iterator<Any?> by delegate.iterator() {}
    override fun equals(other: Any?): Boolean = delegate == other
    /**
     * hashCode and toString come from the delegate, so they match the wrapped collection's.
     */
    override fun hashCode(): Int = delegate.hashCode()
    override fun toString(): String = delegate.toString()
}
