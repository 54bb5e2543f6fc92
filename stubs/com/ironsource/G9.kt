// Stand-in for an obfuscated ironSource enum (ad SDK): how an ad opens its landing page.
package com.ironsource

enum class G9 {
    DIRECT_INTENT,
    APP_ACTIVITY,
}
