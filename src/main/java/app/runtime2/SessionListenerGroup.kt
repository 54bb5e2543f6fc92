/*
 * Forwards player events and player releases to every listener in listeners, in insertion order,
 * passing the same player and id to each. The companion holds a volatile shared instance slot
 * alongside a factory object.
 */
package app.runtime2

import cmcd.model.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManager
import support.VariantObject

import java.util.ArrayList

class SessionListenerGroup : SessionListener {
    val listeners = ArrayList<SessionListener>()
    val secondaryListeners = ArrayList<Any>()

    override fun onPlayerEvent(player: Any, id: String) {
        for (k in listeners) {
            k.onPlayerEvent(player, id)
        }
    }

    override fun onPlayerReleased(player: Any, id: String) {
        for (k in listeners) {
            k.onPlayerReleased(player, id)
        }
    }

    override fun bindDrmSessionManager(source: MediaItem, drmSessionManager: DrmSessionManager) {
        // the listeners are only walked here; the manager is not passed on
        for (k in listeners) {
        }
    }

    companion object {
        @Volatile
        var instance: SessionListenerGroup? = null

        val factory = VariantObject(5)
    }

}
