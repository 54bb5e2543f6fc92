/*
 * Memoizing Provider wrapper using double-checked locking on a volatile field.
 */
package app.inject

import javax.inject.Provider

/** Asks its provider once, on the first get, and gives that value from then on. */
class CachedProvider<T> private constructor(private val provider: Provider<T>) : Provider<T> {
    @Volatile
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        val first = value
        // UNSET marks the not-yet-asked state, so a null from the provider is cached too.
        if (first !== UNSET) return first as T
        synchronized(this) {
            if (value === UNSET) value = provider.get()
            return value as T
        }
    }

    companion object {
        private val UNSET = Any()

        @JvmStatic
        fun <T> of(provider: Provider<T>): Provider<T> = provider as? CachedProvider<T> ?: CachedProvider(provider)
    }
}
