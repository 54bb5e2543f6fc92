/*
 * Every read of token issues a new token and adds it to the cache, so two reads give two tokens.
 */
package app.tokens

/** An issuer and the cache that keeps its tokens; [token] is a new token, kept in the cache. */
class TokenBundle(@JvmField val issuer: TokenIssuer, @JvmField val cache: TokenCache) {
    val token: String get() = issuer.issue().also { cache.tokens += it }
}
