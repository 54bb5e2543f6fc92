/*
 * Lazy value that defers caching until the provider holds an application context, running the
 * initializer uncached before then.
 */
package com.unity3d.services.core.properties

internal class ContextGatedLazy<T>(
    private val contextProvider: ApplicationContextProvider,
    private val initializer: () -> T,
) : Lazy<T> {

    private val cached: Lazy<T> = lazy(initializer)

    override val value: T
        get() {
            return if (cached.isInitialized() || contextProvider.applicationContext != null) {
                cached.value
            } else {
                // Before a context exists, each read reruns the initializer and stores nothing.
                initializer.invoke()
            }
        }

    override fun isInitialized(): Boolean = cached.isInitialized()
}
