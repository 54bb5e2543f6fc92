package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A Nitro struct that crosses between JavaScript and native code whole; the JVM side reads none of
 * its fields.
 */
@Keep
@DoNotStrip
class NitroVerifyPurchaseWithProviderError
