/*
 * Implementers read the source's details out of the map passed to setSrc.
 */
package video

import com.facebook.react.bridge.ReadableMap

/** A view that plays a video from the source that a map describes. */
interface VideoTarget {
    fun setSrc(source: ReadableMap)
}
