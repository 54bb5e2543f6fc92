/*
 * Immutable request to change the selected tab screen. It is compared by value on the screen key
 * and base provenance and by reference on the action origin, and hashCode mixes the same three
 * parts so equal requests hash alike.
 */
package app.dispatch

import app.util.MathUtils

 class NavigationStateUpdateRequest(
   val selectedScreenKey: String,
   val baseProvenance: Int,
   val actionOrigin: ViewAnimationHelper,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigationStateUpdateRequest) {
            return false
        }
        if (selectedScreenKey != other.selectedScreenKey) {
            return false
        }
        if (baseProvenance != other.baseProvenance) {
            return false
        }
        // Two requests whose origins are distinct objects are unequal even if those objects would
        // compare equal.
        return actionOrigin === other.actionOrigin
    }

    override fun hashCode(): Int {
        var tmp = selectedScreenKey.hashCode() * 31
        tmp = MathUtils.mixHash(this.baseProvenance, tmp, 31)
        val i = tmp + this.actionOrigin.hashCode()
        return i
    }

    override fun toString(): String =
        "TabsNavigationStateUpdateRequest(selectedScreenKey=" +
            this.selectedScreenKey +
            ", baseProvenance=" +
             this.baseProvenance  +
            ", actionOrigin=" +
            this.actionOrigin +
            ")"
}
