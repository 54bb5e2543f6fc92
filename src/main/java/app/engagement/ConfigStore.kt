/*
 * Caches one U2_2 per app id; HashMap also accepts a null id.
 */
package app.engagement

import com.google.android.gms.internal.measurement.U2_2

/** Each app's measurement config: its event editing scripts, by app id. */
class ConfigStore {
    @JvmField
    val evaluatorCache = HashMap<String?, U2_2>()
}
