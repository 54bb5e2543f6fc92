/*
 * Lets each account supply its own two preference key names.
 */
package auth

/** The preference keys that an account's refresh and access tokens are kept under. */
interface TokenKeysProvider {
    fun getRefreshTokenKey(): String

    fun getAccessTokenKey(): String
}
