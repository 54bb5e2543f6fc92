/*
 * An interface with no methods, usable only as a type to implement.
 */
package app.keychain;

public interface StorageMarker {
}
