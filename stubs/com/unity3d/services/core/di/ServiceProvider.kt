// Stand-in for Unity Ads' service registry (ad SDK): one instance per key, registered by the SDK's
// init (here by whoever runs it) and resolved by the SDK's classes. Z1 is the SDK's own registration
// step, which registers nothing without the SDK.
package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

data class ServiceKey(val named: String, val instanceClass: KClass<*>)

class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, Any>()

    fun <T : Any> register(key: ServiceKey, instance: T) {
        services[key] = instance
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T =
        (services[key] ?: throw IllegalStateException("No service registered for $key")) as T
}

object ServiceProvider {
    private val registry = ServicesRegistry()

    fun getRegistry(): ServicesRegistry = registry

    @JvmStatic
    fun Z1(registry: ServicesRegistry) {
    }

    inline fun <reified T : Any> resolveService(): T = getRegistry().resolveService(ServiceKey("", T::class))
}
