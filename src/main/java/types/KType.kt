package types

/** A type with its arguments. */
typealias KType = kotlin.reflect.KType
