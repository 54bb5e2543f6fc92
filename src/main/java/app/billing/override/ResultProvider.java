/*
 * Single-method source of a value, returned as an untyped Object.
 */
package app.billing.override;

public interface ResultProvider {
    Object get();
}
