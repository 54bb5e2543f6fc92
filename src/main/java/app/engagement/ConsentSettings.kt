/*
 * Keeps each signal's ConsentState in an EnumMap; isGranted is false only for an explicit DENIED
 * entry.
 */
package app.engagement

import analytics.ConsentState
import java.util.EnumMap

/** What the user agreed to, by kind of data use; a use that was never asked about is granted. */
class ConsentSettings {
    @JvmField
    val states = EnumMap<ConsentSignal, ConsentState>(ConsentSignal::class.java)

    fun isGranted(signal: ConsentSignal) = states[signal] != ConsentState.DENIED
}
