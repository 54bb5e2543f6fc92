package app.common

/** Two values handed back together. */
data class ValuePair(val first: Any?, val second: Any?)
