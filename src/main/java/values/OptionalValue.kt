package values

/** A value that may be absent: [EmptyValue] or a [PresentValue]. */
sealed interface OptionalValue

/** No value. */
object EmptyValue : OptionalValue

/** A value that is there, which may itself be null. */
class PresentValue(@JvmField val value: Any?) : OptionalValue
