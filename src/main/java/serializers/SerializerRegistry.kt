/*
 * Builds four MultiRoleHolder caches from lookup lambdas: two single-argument ones keyed by class,
 * and two two-argument ones keyed by class and type arguments. Single-argument lambdas are passed
 * before the kind and two-argument ones after it. Each nullable variant wraps the same lookup's
 * answer with kotlinx.serialization's nullable.
 */
package serializers

import app.misc.MultiRoleHolder
import com.facebook.react.uimanager.d0_2
import com.google.android.gms.internal.auth.l
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import modules.FilterConfig

/**
 * The serializer caches (MultiRoleHolder's kinds 3 and 4): kotlinx.serialization's lookup by class,
 * and by class and type arguments, each answer kept once found.
 */
object SerializerRegistry {
    /**
     * A null serializer stays null instead of being wrapped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun nullable(model: DataModel?): DataModel? = (model as KSerializer<Any>?)?.nullable

    /**
     * The !! throws NullPointerException when l.z returns null.
     */
    private fun parametrized(type: KClass<*>, arguments: List<KType>): DataModel? =
        l.l(type, l.z(FilterConfig.EMPTY, arguments, true)!!, d0_2(arguments, 2))

    @JvmField val cache = MultiRoleHolder({ type: KClass<*> -> l.y(type) } as Function1<*, *>, 3)
    @JvmField val nullableCache = MultiRoleHolder({ type: KClass<*> -> nullable(l.y(type)) } as Function1<*, *>, 3)
    @JvmField val parametrizedCache = MultiRoleHolder(4, { type: KClass<*>, arguments: List<KType> -> parametrized(type, arguments) } as Function2<*, *, *>)
    @JvmField val nullableParametrizedCache = MultiRoleHolder(4, { type: KClass<*>, arguments: List<KType> -> nullable(parametrized(type, arguments)) } as Function2<*, *, *>)
}
