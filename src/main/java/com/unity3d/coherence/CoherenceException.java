/*
 * Checked exception that carries only a message string, which it passes to Exception's
 * constructor.
 */
package com.unity3d.coherence;

public final class CoherenceException extends Exception {
    public CoherenceException(String message) {
        super(message);
    }
}
