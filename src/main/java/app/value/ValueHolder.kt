/*
 * The single-value constructors leave first and second null, and the pair constructor leaves value
 * null. kind is 0 unless one is given.
 */
package app.value

/** Holds one value, or a pair (first, second) of the given kind. */
class ValueHolder(@JvmField var value: Any? = null) {
    @JvmField
    var kind = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, value: Any?) : this(value) {
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, kind: Int) : this(null as Any?) {
        this.first = first
        this.second = second
        this.kind = kind
    }
}
