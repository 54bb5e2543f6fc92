package text;

/**
 * String-building helpers.
 */
public final class StringBuilders {
    /** Appends the value and then the suffix to the builder and returns its text. */
    public static String appendAndBuild(String value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
