/*
 * Lets a Firebase component's instance be built from what a ComponentContainer supplies.
 */
package app.inject

import com.google.firebase.components.ComponentContainer

/** Makes a component's instance from the other components that the container holds. */
interface InstanceProvider {
    fun register(container: ComponentContainer): Any
}
