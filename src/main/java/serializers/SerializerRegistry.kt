package serializers

import com.facebook.react.uimanager.d0_2
import com.google.android.gms.internal.auth.l
import modules.FilterConfig
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Serializers found by class, and by class and type arguments, kept once found. */
object SerializerRegistry {
    class ClassCache(private val nullable: Boolean) {
        private val found = ConcurrentHashMap<KClass<*>, Any>()

        fun resolveValue(type: KClass<*>): DataModel? {
            val value = found.getOrPut(type) { l.y(type)?.let { if (nullable) NullableModel(it) else it } ?: Unit }
            return value as? DataModel
        }
    }

    class ParametrizedCache(private val nullable: Boolean) {
        private val found = ConcurrentHashMap<Pair<KClass<*>, List<KType>>, Result<DataModel?>>()

        fun resolveWithTypes(type: KClass<*>, arguments: List<KType>): Result<DataModel?> =
            found.getOrPut(type to arguments) {
                runCatching {
                    val argumentSerializers = l.z(FilterConfig.EMPTY, arguments, true) ?: return@runCatching null
                    l.l(type, argumentSerializers, d0_2(arguments, 2))?.let { if (nullable) NullableModel(it) else it }
                }
            }
    }

    @JvmField val cache = ClassCache(false)
    @JvmField val nullableCache = ClassCache(true)
    @JvmField val parametrizedCache = ParametrizedCache(false)
    @JvmField val nullableParametrizedCache = ParametrizedCache(true)
}
