/*
 * rawType delegates to TypeToken, so List<String> gives List.
 */
package json

import com.google.gson.ReflectionAccessFilter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Gson's type steps: a type's raw class, and its reflection filters. */
object TypeUtil {
    @JvmStatic
    fun rawType(type: Type): Class<*> = TypeToken.get(type).rawType

    /** Each entry must be one of Gson's reflection access filters. */
    @JvmStatic
    fun checkFilters(filters: List<*>) {
        // The cast is the whole check: a null or non-filter entry throws, which stops at the first
        // bad entry.
        filters.forEach { it as ReflectionAccessFilter }
    }
}
