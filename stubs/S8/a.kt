// Stand-in for an obfuscated subclass of Kotlin's ObservableProperty, as the app's code was built
// against it: hands afterChange on to i(old, property, new). The second argument names the
// subclass's variant, which nothing here reads.
package S8

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class a(initial: Any?, @Suppress("UNUSED_PARAMETER") variant: Int) : ObservableProperty<Any?>(initial) {
    abstract fun i(old: Any?, property: KProperty<*>, new: Any?)

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) = i(oldValue, property, newValue)
}
