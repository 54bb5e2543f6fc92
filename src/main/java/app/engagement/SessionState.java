/*
 * Mutable holder for one millisecond time value, written through set or directly.
 */
package app.engagement;

/** A time kept by a session, in milliseconds. */
public final class SessionState {
    public long value;

    public void set(long value) {
        this.value = value;
    }
}
