/*
 * Holds a flag and a map of class-keyed factories that build contextual serializers from argument
 * serializers.
 */
package modules

import serializers.DataModel
import kotlin.reflect.KClass

/**
 * Serializers registered for classes by hand (contextual ones), and whether parametrized types are
 * looked up afresh instead of from the shared caches.
 */
class FilterConfig(
    @JvmField val typeArgsSupported: Boolean,
    private val contextual: Map<KClass<*>, (List<DataModel>) -> DataModel?>,
) {
    fun findContextual(type: KClass<*>, argumentSerializers: List<DataModel>): DataModel? =
        contextual[type]?.invoke(argumentSerializers)

    companion object {
        // With no factories, EMPTY answers null to every findContextual call.
        @JvmField val EMPTY = FilterConfig(false, emptyMap())
    }
}
