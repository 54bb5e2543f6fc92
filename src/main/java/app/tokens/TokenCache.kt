/*
 * Tokens are kept in an ArrayList, in the order they are added.
 */
package app.tokens

/** Keeps issued tokens. */
class TokenCache {
    @JvmField
    val tokens = ArrayList<String>()
}
