// Stand-in for the obfuscated name of Kotlin's KProperty, as the app's code was built against it.
package W8

typealias p = kotlin.reflect.KProperty<*>
