/*
 * As a fun interface, any lambda returning a String can serve.
 */
package app.tokens

/** Issues tokens. */
fun interface TokenIssuer {
    fun issue(): String
}
