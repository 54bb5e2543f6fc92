// Stand-in for Nitro Modules' core (built by React Native's Gradle build, not served for the JVM):
// the JavaScript null that a variant's null arm holds. There is one, NULL.
package com.jalderix.nitro.core

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
class NullType private constructor() {
    companion object {
        @JvmField
        val NULL = NullType()
    }
}
