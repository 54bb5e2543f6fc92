package app.serial

/** Describes a serialized type by its name. */
data class Descriptor(val name: String)
