/*
 * Each way of encrypting credentials identifies itself by the name getCipherStorageName returns.
 */
package app.keychain.cipher;

/** A way of encrypting credentials, known by its type. */
public interface CipherStorage {
    String getCipherStorageName();
}
