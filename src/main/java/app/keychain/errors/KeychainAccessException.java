/*
 * Keeps a message and its underlying cause, passed straight to RuntimeException so the cause chain
 * survives.
 */
package app.keychain.errors;

/** The keychain could not be read or written; unchecked, as Kotlin callers throw it. */
public class KeychainAccessException extends RuntimeException {
    public KeychainAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
