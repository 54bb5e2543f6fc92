/*
 * Holds one shared logger, tagged GoogleAuthUtil, for the account token calls.
 */
package auth

import com.google.android.gms.common.logging.Logger

/** Google's account token calls: their logger. */
object AuthUtil {
    @JvmField
    val logger = Logger("GoogleAuthUtil")
}
