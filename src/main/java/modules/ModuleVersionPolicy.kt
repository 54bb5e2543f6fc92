/*
 * Declares one call that turns a module's versions, read through a VersionProvider, into a
 * VersionSelection.
 */
package modules

import android.content.Context

/** Picks which version of a dynamic module to load. */
interface ModuleVersionPolicy {
    fun selectModule(context: Context, moduleId: String, versions: VersionProvider): VersionSelection
}
