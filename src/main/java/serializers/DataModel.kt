package serializers

import kotlinx.serialization.KSerializer

/** A serializer for one type: kotlinx.serialization's. */
typealias DataModel = KSerializer<*>
