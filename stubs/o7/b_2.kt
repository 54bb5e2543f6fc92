// Stand-in for an obfuscated React Native library interface: an event that names the JavaScript
// prop it is registered under (g).
package o7

interface b_2 {
    fun g(): String
}
