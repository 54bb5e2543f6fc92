/*
 * Subtracts one from the stored int, so 1 maps back to ordinal 0.
 */
package enums

/** An enum value that R8 made into an int (its ordinal plus one), back to its ordinal. */
object EnumOrdinals {
    @JvmStatic
    fun indexOf(value: Int): Int = value - 1
}
