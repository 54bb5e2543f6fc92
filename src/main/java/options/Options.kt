/*
 * Declares an immutable options record of thirteen fields and a sealed State with two cases:
 * Resolved carries a Drawable, and Unresolved carries no data.
 */
package options

import android.graphics.drawable.Drawable

/** A screen's options; a new icon gives a new Options with the other values kept. */
class Options(
    val firstState: State?,
    val secondState: State?,
    val thirdState: State?,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val style: Any?,
    val icon: State?,
    val fourthState: State?,
    val fifthState: State?,
    val sixthState: State?,
    val seventhState: State?,
    val thirdFlag: Boolean,
    val eighthState: State?,
)

/** An option's image: loaded, or not to be had. */
sealed interface State

class Resolved(val drawable: Drawable) : State

/**
 * A single shared object, so every Unresolved value is the same instance.
 */
object Unresolved : State
