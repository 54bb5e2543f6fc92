package serializers

/** A value that an encoder can't write. */
class SerializerException(message: String) : IllegalArgumentException(message)
