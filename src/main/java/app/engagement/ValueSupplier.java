/*
 * Single-method interface that supplies an untyped value.
 */
package app.engagement;

public interface ValueSupplier {
    Object get();
}
