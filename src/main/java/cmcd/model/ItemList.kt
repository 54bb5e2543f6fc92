/*
 * Wraps a nullable list, and two ItemLists are equal when their lists are equal or both null.
 */
package cmcd.model

class ItemList {
    var items: ArrayList<*>? = null
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is ItemList) {
            this.items == other.items
        } else {
            false
        }
    }
}
