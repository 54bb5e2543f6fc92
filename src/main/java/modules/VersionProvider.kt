/*
 * Declares per-module lookups of the bundled and loadable version numbers, each keyed by a context
 * and a module id.
 */
package modules

import android.content.Context

/** The versions of a dynamic module: the one in the app, and the one that can be loaded. */
interface VersionProvider {
    fun getLocalVersion(context: Context, moduleId: String): Int

    fun getRemoteVersion(context: Context, moduleId: String, noLocal: Boolean): Int
}
