/*
 * Equality compares classifier, arguments and nullability, but hashCode leaves nullability out.
 * Equal keys still hash alike, and String and String? land in the same bucket while staying
 * unequal.
 */
package cache

import kotlin.reflect.KType

/** A type argument as a cache key: types with the same classifier and arguments are equal. */
class TypeKey(@JvmField val type: KType) {
    override fun equals(other: Any?): Boolean =
        other is TypeKey && type.classifier == other.type.classifier && type.arguments == other.type.arguments &&
            type.isMarkedNullable == other.type.isMarkedNullable

    override fun hashCode(): Int = type.classifier.hashCode() * 31 + type.arguments.hashCode()
}
