/*
 * A factory for empty enum collections that takes the enum class from the type's first type
 * argument.
 */
package json

import app.collections.Factory
import com.google.gson.JsonIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet

/** Makes an empty EnumSet (kind 0) or EnumMap (kind 1) of the enum that type names. */
class EnumCollectionCreator(@JvmField val type: Type, @JvmField val kind: Int) : Factory {
    @Suppress("UNCHECKED_CAST")
    override fun create(): Any {
        // A raw type, or a first argument that isn't a plain Class (such as a wildcard), throws
        // JsonIOException naming the collection kind.
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>
            ?: throw JsonIOException((if (kind == 0) "Invalid EnumSet type: " else "Invalid EnumMap type: ") + type)
        val enumType = argument as Class<out Enum<*>>
        // Any kind other than 0 makes an EnumMap, so kind 2 behaves as kind 1.
        return if (kind == 0) EnumSet.noneOf(enumType as Class<Nothing>) else EnumMap<Nothing, Any>(enumType as Class<Nothing>)
    }
}
