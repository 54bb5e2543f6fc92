/*
 * Reads ReflectionHelper's static RECORD_HELPER field and calls its troubleshooting-suffix method
 * by name through HiddenMembers; constructorToString is called directly.
 */
package reflection

import app.util.HiddenMembers
import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

/** Gson's reflection helper: its record accessor, a constructor's description, a hint for errors. */
object ReflectionUtil {
    @JvmStatic
    val accessor: Any?
        get() = HiddenMembers.get(ReflectionHelper::class.java, null, "RECORD_HELPER")

    @JvmStatic
    fun describeConstructor(constructor: Constructor<*>): String = ReflectionHelper.constructorToString(constructor)

    /**
     * The result is cast to a non-null String, so a null answer throws.
     */
    @JvmStatic
    fun exceptionSuffix(e: Exception): String =
        HiddenMembers.call(ReflectionHelper::class.java, "getInaccessibleTroubleshootingSuffix", e) as String
}
