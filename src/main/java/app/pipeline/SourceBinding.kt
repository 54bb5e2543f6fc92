/*
 * A Provider that, on each get, pairs the source's value with the context's value, source first.
 */
package app.pipeline

import javax.inject.Provider

/** Provides the source bound to the context that [contextProvider] gives. */
class SourceBinding(
    private val contextProvider: Provider<*>,
    private val source: Provider<*>,
) : Provider<Any?> {
    override fun get(): Any? = source.get() to contextProvider.get()
}
