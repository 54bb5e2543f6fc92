/*
 * Both fields are mutable; the cache starts empty and is replaced as a whole, not edited.
 */
package holders

import android.graphics.drawable.Drawable
import sinks.ResultSink

/** The drawables loaded so far by key, and where options with a new icon go. */
class ResourceHolder(var callback: ResultSink?) {
    var cache: Map<String, Drawable?> = emptyMap()
}
