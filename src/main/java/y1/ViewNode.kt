/*
 * children starts null, so a node may have no list rather than an empty one.
 */
package y1

/** A node of a view tree; a React-backed node is an EvviNiaNode. */
open class ViewNode {
    @JvmField var children: ArrayList<ViewNode>? = null
}
