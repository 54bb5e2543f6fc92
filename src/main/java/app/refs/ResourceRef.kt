package app.refs

/** A shared reference to a cached resource (fbcore's closeable reference). */
typealias ResourceRef = com.facebook.common.references.CloseableReference<*>
