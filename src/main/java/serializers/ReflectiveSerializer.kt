package serializers

import kotlin.reflect.KClass

/** The serializer of an interface type, which picks the value's own class when it runs. */
class ReflectiveSerializer(@JvmField val baseClass: KClass<*>) : DataModel
