/*
 * Appends label then value to the caller's builder, which keeps them, and returns the builder's
 * whole text.
 */
package text;

/** Finishes a string being built. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String appendAndBuild(String label, String value, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }
}
