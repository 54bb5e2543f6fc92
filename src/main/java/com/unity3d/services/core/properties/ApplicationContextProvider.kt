/*
 * Creates a lazy value that caches only once a context exists.
 */
package com.unity3d.services.core.properties

fun <T> ApplicationContextProvider.lazyOnceContextSet(initializer: () -> T): Lazy<T> {
    return ContextGatedLazy(contextProvider = this, initializer = initializer)
}
