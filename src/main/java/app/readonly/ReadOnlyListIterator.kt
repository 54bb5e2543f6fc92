/*
 * Forwards every navigation call to the wrapped list iterator, so this view and the delegate share
 * one cursor position.
 */
package app.readonly

class ReadOnlyListIterator(val delegate: ListIterator<Any?>) : ListIterator<Any?> {
    override fun hasNext(): Boolean = delegate.hasNext()
    override fun hasPrevious(): Boolean = delegate.hasPrevious()
    override fun next(): Any? = delegate.next()
    override fun nextIndex(): Int = delegate.nextIndex()
    override fun previous(): Any? = delegate.previous()
    override fun previousIndex(): Int = delegate.previousIndex()
}
