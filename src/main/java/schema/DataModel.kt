package schema

import kotlinx.serialization.KSerializer

/** A type's serializer. */
typealias DataModel = KSerializer<*>
