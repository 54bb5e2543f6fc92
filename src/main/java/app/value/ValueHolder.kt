package app.value

/** Holds one value. */
class ValueHolder(@JvmField var value: Any? = null)
