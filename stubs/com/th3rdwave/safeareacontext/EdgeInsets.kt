// Stand-in for react-native-safe-area-context's insets value (built from its sources by React
// Native's Gradle build, not served for the JVM): the four sides in pixels.
package com.th3rdwave.safeareacontext

data class EdgeInsets(val top: Float, val right: Float, val bottom: Float, val left: Float)
