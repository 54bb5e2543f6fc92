/*
 * Holds the state that volume tracking shares across threads: the AudioManager, atomics for the
 * queued-read flag and the last level, a main-looper Handler, and a list of listeners.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** The music stream's volume as a level from 0 to 1, told to its listeners when it changes. */
class VolumeMonitor(context: Context) {
    @JvmField
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** Set while a read is queued. */
    @JvmField
    val pending = AtomicBoolean()

    @JvmField
    val lastVolume = AtomicReference(0.0f)

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * A copy-on-write list lets listeners be added or removed while another thread iterates over
     * it to notify them.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<(Float) -> Unit>()
}
