/*
 * Either argument may be null, and so may the result.
 */
package app.recovery

/** Resolves the name that a key stands under, given its name and namespace; null for none. */
interface TokenKeysProvider {
    fun resolveName(s: String?, s1: String?): String?
}
