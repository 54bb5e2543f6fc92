package app.tokens

/** When a token request started. */
class TokenTiming(@JvmField val startMillis: Long)
