/*
 * Wraps a map entry, forwarding key and value reads to the delegate.
 */
package app.readonly

class ReadOnlyEntry(val delegate: Map.Entry<Any?, Any?>) : Map.Entry<Any?, Any?> {
    override val key: Any? get() = delegate.key
    override val value: Any? get() = delegate.value
}
