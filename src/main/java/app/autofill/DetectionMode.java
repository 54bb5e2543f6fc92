/*
 * Two detection modes, manual and by inference, with no behavior attached.
 */
package app.autofill;

public enum DetectionMode {
    MANUAL,
    INFERENCE
}
