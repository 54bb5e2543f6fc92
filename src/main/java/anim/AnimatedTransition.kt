/*
 * Wraps a Controller, exposes it, and forwards each onAnimationStarted call to it, while running
 * holds whether the transition is under way.
 */
package anim

/** A transition that runs as an animation and tells its controller when it starts and ends. */
class AnimatedTransition(private val controller: Controller) {
    @JvmField
    var running = false

    fun controller() = controller

    fun onAnimationStarted() {
        controller.onAnimationStarted()
    }

    interface Controller {
        fun onAnimationStarted()

        fun onAnimationFinished()
    }
}
