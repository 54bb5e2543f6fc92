package serializers

/** [inner] that also takes null. */
class NullableModel(@JvmField val inner: DataModel) : DataModel
