// Stand-in for an obfuscated ironSource ad-quality SDK interface (ad SDK): a command that its
// bridge runs with the call's arguments.
package com.ironsource.adqualitysdk.sdk.i

interface u3ef {
    fun ﾒ(list: ArrayList<*>, ue: ue32): Any?
}
