/*
 * get returns the stored context, and throws IllegalStateException with "No context" when it was
 * built with null.
 */
package app.context

import android.content.Context
import javax.inject.Provider

/** Provides the context that it was made with. */
class ContextFactory(private val context: Context?) : Provider<Context> {
    override fun get(): Context = checkNotNull(context) { "No context" }
}
