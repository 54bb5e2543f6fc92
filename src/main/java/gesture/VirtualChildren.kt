/*
 * Pairs a view tag with a mutable list of nullable handler tags.
 */
package gesture

data class VirtualChildren(
    val handlerTags: MutableList<Int?>,
    val viewTag: Int
)
