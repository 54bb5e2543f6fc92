// Stand-in for Nitro Modules' core HybridObject (its C++ side can't load on the JVM): the base of the
// generated specs, with the part that binds the C++ object.
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
    abstract fun createCxxPart(): CxxPart

    abstract class CxxPart(val javaPart: HybridObject) {
        abstract fun initHybrid(): HybridData
    }
}
