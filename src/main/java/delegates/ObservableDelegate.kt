/*
 * The override of the library's afterChange swaps the first two arguments and forwards to the
 * abstract overload, so subclasses receive the old value, the property and the new value, in that
 * order.
 */
package delegates

import properties.PropertyRef
import kotlin.properties.ObservableProperty

/** A delegated property that tells [afterChange] the old value, the property and the new value. */
abstract class ObservableDelegate(initial: Any?, @JvmField val variant: Int) : ObservableProperty<Any?>(initial) {
    abstract fun afterChange(oldValue: Any?, kProperty: PropertyRef, newValue: Any?)

    override fun afterChange(property: PropertyRef, oldValue: Any?, newValue: Any?) =
        afterChange(oldValue, property, newValue)
}
