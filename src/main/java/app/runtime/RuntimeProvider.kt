/*
 * A Provider whose get returns whatever the backend Provider returns, unchanged.
 */
package app.runtime

import javax.inject.Provider

/** Provides the runtime over the backend that [backend] gives. */
class RuntimeProvider(private val backend: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = backend.get()
}
