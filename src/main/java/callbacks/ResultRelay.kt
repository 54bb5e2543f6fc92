package callbacks

/** Hands a produced result on to its receiver. */
class ResultRelay(@JvmField val onResult: (Any?) -> Any?)
