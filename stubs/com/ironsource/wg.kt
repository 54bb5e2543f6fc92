// Stand-in for an obfuscated ironSource interface (ad SDK): a runs a step on its thread.
package com.ironsource

interface wg {
    fun a(step: kotlin.jvm.functions.Function0<*>)
}
