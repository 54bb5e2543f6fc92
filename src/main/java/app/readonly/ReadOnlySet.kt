package app.readonly

/** A set view whose iterator refuses removals. */
class ReadOnlySet(delegate: Set<Any?>) : ReadOnlyCollection(delegate), Set<Any?>
