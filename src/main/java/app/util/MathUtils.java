/*
 * Folds fields into a running hash by adding each field's value and then multiplying, so field
 * order matters. Example: mixHash(3, 0, 31) is 93; int overflow wraps.
 */
package app.util;

/** Hash helpers for the app's value classes. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Adds a float field to a running hash, then multiplies it for the next field. */
    public static int combineHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Adds an int field to a running hash, then multiplies it for the next field. */
    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
