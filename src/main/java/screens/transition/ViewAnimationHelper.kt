package screens.transition

/** Which way a screen's transition animates: the screen coming in, or going out. */
enum class ViewAnimationHelper { ENTER, EXIT }
