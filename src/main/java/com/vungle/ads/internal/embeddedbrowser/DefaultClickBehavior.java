package com.vungle.ads.internal.embeddedbrowser;

/** Returned when no config list is present. */
public final class DefaultClickBehavior extends ClickBehavior {
    /**
     * Shared instance used when no config list exists.
     */
    public DefaultClickBehavior() {};
    public static final DefaultClickBehavior instance = new DefaultClickBehavior();
}
