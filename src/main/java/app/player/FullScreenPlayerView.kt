/*
 * A full-screen, title-less black dialog whose content is a media3 PlayerView; when it starts, it
 * posts a TaskRunnable to the main thread.
 */
package app.player

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.ui.PlayerView
import app.bridge.TaskRunnable

/** A player shown full screen; while it is shown, the screen stays on as long as it plays. */
class FullScreenPlayerView(context: Context, @JvmField val binding: Binding) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    class Binding(@JvmField val playerView: PlayerView)

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    init {
        /**
         * The binding's PlayerView becomes the dialog's whole content, so it must not already have
         * a parent view.
         */
        setContentView(binding.playerView)
    }

    override fun onStart() {
        super.onStart()
        // Posting defers the task until after onStart has returned.
        handler.post(TaskRunnable(this))
    }
}
