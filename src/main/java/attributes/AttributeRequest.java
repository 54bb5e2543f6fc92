/*
 * Keeps the caller's array itself, not a copy, so later writes to that array show here.
 */
package attributes;

/** A request for an attribute set, as the bytes that the native side reads. */
public final class AttributeRequest {
    public final byte[] payload;

    public AttributeRequest(byte[] payload) {
        this.payload = payload;
    }
}
