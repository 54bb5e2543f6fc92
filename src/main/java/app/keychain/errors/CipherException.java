/*
 * Keeps a message and its underlying cause, passed straight to RuntimeException so the cause chain
 * survives.
 */
package app.keychain.errors;

/** Credentials could not be encrypted or decrypted; unchecked, as Kotlin callers throw it. */
public class CipherException extends RuntimeException {
    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }
}
