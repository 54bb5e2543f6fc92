// Stand-in for the obfuscated name of React Native's keep annotation (DoNotStrip), as the app's
// generated Nitro types were built against it.
package x1

typealias a = com.facebook.proguard.annotations.DoNotStrip
