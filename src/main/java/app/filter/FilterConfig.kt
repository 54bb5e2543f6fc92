package app.filter

/** Which serializers a serialization module holds, by kind, and whether any is contextual by interface. */
class FilterConfig(
    @JvmField val classToContextual: Map<*, *>,
    @JvmField val polymorphicBaseToSerializers: Map<*, *>,
    @JvmField val polymorphicBaseToDefaultSerializer: Map<*, *>,
    @JvmField val polymorphicBaseToNamedSerializers: Map<*, *>,
    @JvmField val polymorphicBaseToDefaultDeserializer: Map<*, *>,
    @JvmField val hasInterfaceContextualSerializers: Boolean,
)
