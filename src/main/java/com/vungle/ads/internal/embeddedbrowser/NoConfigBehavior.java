package com.vungle.ads.internal.embeddedbrowser;

/** {@code configs} present but {@code configs[i]} yields no policy. */
public final class NoConfigBehavior extends ClickBehavior {
    /**
     * Shared result for an in-range entry that yields no policy.
     */
    public NoConfigBehavior() {};
    public static final NoConfigBehavior instance = new NoConfigBehavior();
}
