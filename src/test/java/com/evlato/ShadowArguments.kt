/*
 * Replaces Arguments' two static factories under Robolectric, so code that creates React Native
 * maps and arrays gets Java-backed objects that tests can read back. Each call returns a new,
 * empty object.
 */
package com.evlato

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** React Native's maps and arrays are native; under this shadow they are ones that can be read back. */
@Implements(Arguments::class)
class ShadowArguments {
    companion object {
        /**
         * Static on the JVM, since Robolectric matches these against Arguments' static methods.
         */
        @JvmStatic
        @Implementation
        fun createMap(): WritableMap = JavaOnlyMap()

        @JvmStatic
        @Implementation
        fun createArray(): WritableArray = JavaOnlyArray()
    }
}
