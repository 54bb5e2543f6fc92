package com.jalderix.nitro.iap

import androidx.annotation.Keep
import x1.a

/**
 * A Nitro struct that crosses between JavaScript and native code whole; the JVM side reads none of
 * its fields.
 */
@Keep
@a
class NitroSubscriptionStatus
