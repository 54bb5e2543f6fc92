/*
 * The flag is held in an AtomicBoolean, so a set from one thread is visible to readers on other
 * threads.
 */
package feature

import java.util.concurrent.atomic.AtomicBoolean

/** A feature that the app's remote feature check turns on or off; off until it is checked. */
object FeatureToggle {
    @JvmField
    val enabled = AtomicBoolean(false)
}
