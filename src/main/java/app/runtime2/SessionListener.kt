/*
 * Callbacks for player events and player release, each given the player and an id, plus a hook
 * that receives a media item's DRM session manager.
 */
package app.runtime2

import androidx.media3.exoplayer.drm.DrmSessionManager
import cmcd.model.MediaItem

/** A plugin that follows the video player's life. */
interface SessionListener {
    fun onPlayerEvent(player: Any, id: String)

    fun onPlayerReleased(player: Any, id: String)

    fun bindDrmSessionManager(source: MediaItem, drmSessionManager: DrmSessionManager)
}
