package com.unity3d.coherence;

import attributes.AttributeRequest;

/**
 * Fetches the common attribute set for a request from the native side.
 */
public final class CommonAttributesProvider {
    public final CoherenceSession session;
    public CommonAttributesProvider(CoherenceSession session) { this.session = session; }

    /**
     * Always asks for attribute set 1 under this session's native handle and returns the raw
     * bytes.
     */
    public byte[] getAttributes(AttributeRequest request) {
        return CoherenceBridge.getCommonAttributes(session.handle, 1, request.payload);
    }
}
