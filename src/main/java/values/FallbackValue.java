package values;

/** The value a per-thread factory gives for a kind it doesn't know. */
public final class FallbackValue {
}
