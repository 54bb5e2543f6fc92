/*
 * Polynomials over a ZXing GenericGF, kept normalized and added by XOR; the extension members use
 * HiddenMembers to read the field's tables and call its multiply.
 */
package app.qrcode

import app.util.HiddenMembers
import com.google.zxing.common.reedsolomon.GenericGF

/**
 * A polynomial over a Galois field, coefficients from the highest degree down; leading zeros are
 * dropped, so a zero polynomial is [0].
 */
class FieldPolynomial(@JvmField val field: GenericGF, coefficients: IntArray) {
    /**
     * A single coefficient, or a nonzero leading one, is kept as given without copying; all zeros
     * collapse to [0]; otherwise leading zeros are cut, so [0, 0, 3, 5] becomes [3, 5].
     */
    @JvmField
    val coefficients: IntArray = coefficients.indexOfFirst { it != 0 }.let { first ->
        when {
            coefficients.size <= 1 || first == 0 -> coefficients
            first < 0 -> intArrayOf(0)
            else -> coefficients.copyOfRange(first, coefficients.size)
        }
    }

    fun degree(): Int = coefficients.size - 1

    /** Addition and subtraction are the same in this field: coefficient by coefficient, XOR. */
    fun addOrSubtract(other: FieldPolynomial): FieldPolynomial {
        // After normalization only the zero polynomial has a leading 0, so if either operand is
        // zero the other comes back unchanged.
        if (coefficients[0] == 0) return other
        if (other.coefficients[0] == 0) return this
        val (smaller, larger) = if (coefficients.size > other.coefficients.size) other.coefficients to coefficients else coefficients to other.coefficients
        val sum = larger.copyOf()
        // This aligns the lowest-degree terms: larger [1, 2, 3] and smaller [4, 5] give offset 1,
        // then 2 xor 4 and 3 xor 5, so the sum is [1, 6, 6].
        val offset = larger.size - smaller.size
        for (i in smaller.indices) {
            sum[offset + i] = smaller[i] xor larger[offset + i]
        }
        // The constructor strips leading terms that cancelled: [3, 1] plus [3, 2] gives [0, 3],
        // which becomes [3].
        return FieldPolynomial(field, sum)
    }
}

// ZXing's field keeps its tables and steps to its own package: these reach them.
val GenericGF.expTable: IntArray get() = HiddenMembers.get(GenericGF::class.java, this, "expTable") as IntArray

val GenericGF.logTable: IntArray get() = HiddenMembers.get(GenericGF::class.java, this, "logTable") as IntArray

/**
 * A new zero polynomial is built on every access.
 */
val GenericGF.zero: FieldPolynomial get() = FieldPolynomial(this, intArrayOf(0))

fun GenericGF.multiply(a: Int, b: Int): Int = HiddenMembers.call(GenericGF::class.java, "multiply", this, a, b) as Int
