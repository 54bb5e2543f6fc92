/*
 * A holder with final fields, pairing the encrypted username and password with the name of the
 * storage type that encrypted them.
 */
package app.keychain.cipher;

/** An account's username and password as a cipher storage encrypted them, and that storage's type. */
public final class EncryptedCredentials {
    public final Object username;
    public final Object password;
    public final String type;

    public EncryptedCredentials(Object username, Object password, String type) {
        this.username = username;
        this.password = password;
        this.type = type;
    }
}
