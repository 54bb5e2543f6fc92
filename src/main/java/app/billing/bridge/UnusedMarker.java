/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package app.billing.bridge;

public final class UnusedMarker {}
