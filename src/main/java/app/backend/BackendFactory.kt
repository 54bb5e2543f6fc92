/*
 * Supplies default providers, together with a Provider that gathers three others. Each get() call
 * asks the context, base and binding providers afresh and returns their values as a three-element
 * list in that order.
 */
package app.backend

import javax.inject.Provider

/** The backends' defaults: the base they start from, and their source. */
object BackendDefaults {
    @JvmField
    val baseFactory: Provider<Any?> = Provider { mutableMapOf<String, Any?>() }

    @JvmField
    val source: Provider<Any?> = Provider { "default" }
}

/** Makes a backend from the context, its base and its source binding. */
class BackendFactory(
    private val contextProvider: Provider<*>,
    private val baseProvider: Provider<*>,
    private val binding: Provider<*>,
    @JvmField val kind: Int,
) : Provider<Any?> {
    override fun get(): Any? = listOf(contextProvider.get(), baseProvider.get(), binding.get())
}
