package types

/** A class, as the serializer caches key it. */
typealias DataKey = kotlin.reflect.KClass<*>
