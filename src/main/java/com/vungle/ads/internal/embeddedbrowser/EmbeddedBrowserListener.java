package com.vungle.ads.internal.embeddedbrowser;

/**
 * Empty marker type with no callbacks declared.
 */
public interface EmbeddedBrowserListener {
}
