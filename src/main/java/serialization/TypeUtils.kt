/*
 * Two reflection helpers: classOf throws IllegalArgumentException for any classifier that is not a
 * KClass, and isInterface reads the Java class behind a KClass, casting it to
 * ClassBasedDeclarationContainer to do so.
 */
package serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType

object TypeUtils {
    /** The class of a type; a type parameter has none. */
    @JvmStatic
    fun classOf(type: KType): KClass<*> =
        type.classifier as? KClass<*> ?: throw IllegalArgumentException("Only KClass supported as classifier, got ${type.classifier}")

    @JvmStatic
    fun isInterface(type: KClass<*>): Boolean = (type as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass.isInterface
}
