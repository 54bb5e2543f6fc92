/*
 * Marker interface adding no methods to AutoCloseable, so implementations can be used in
 * try-with-resources.
 */
package com.unity3d.coherence;

public interface CoherenceResource extends AutoCloseable {}
