/*
 * Holds four untyped lists and an int; data class equality compares all five.
 */
package cmcd.model

data class CMCDProps (
    val cmcdObject: List<*>,
    val cmcdRequest: List<*>,
    val cmcdSession: List<*>,
    val cmcdStatus: List<*>,
    val mode: Int
)
