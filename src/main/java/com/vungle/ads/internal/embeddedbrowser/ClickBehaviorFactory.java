/*
 * Turns an optional index and an optional list of embedded browser settings into a ClickBehavior
 * result. The string entry point parses the index and delegates to the integer one, which checks
 * bounds and builds a policy from the chosen settings. Each failure is logged and returned as a
 * distinct result rather than thrown.
 */
package com.vungle.ads.internal.embeddedbrowser;

import java.util.List;

import kotlin.text.StringsKt;

public abstract class ClickBehaviorFactory {

    /**
     * Resolves from a raw String {@code index}, decoded as an integer when present;
     * absent {@code configs} falls back to {@link DefaultClickBehavior},
     * absent index indexes 0.
     */
    public static ClickBehavior resolveClickBehavior(String index, List configs) {
        if (configs == null) {
            return DefaultClickBehavior.instance;
        }
        int effectiveIndex;
        if (index == null) {
            effectiveIndex = 0;
        } else {
            // Text such as "abc" or "1.5" yields null here, while "1" yields 1.
            Integer parsed = StringsKt.toIntOrNull(index);
            if (parsed == null) {
                com.vungle.ads.internal.util.DebugLog.d("EmbeddedBrowser", "index is not an integer, original click behavior");
                return new InvalidResolution("non_integer");
            }
            effectiveIndex = parsed;
        }
        return resolveClickBehaviorAt(configs, effectiveIndex);
    }

    /**
     * Resolves from an integer {@code index}: {@code 0-based} into {@code configs}.
     */
    public static ClickBehavior resolveClickBehaviorAt(List configs, int index) {
        if (configs == null) {
            return DefaultClickBehavior.instance;
        }
        // Checks run in order, negative first and then too large. With 3 configs, index -1 gives
        // negative, 3 gives out_of_bounds, and 2 is the last valid index.
        if (index < 0) {
            com.vungle.ads.internal.util.DebugLog.d("EmbeddedBrowser", "index " + index + " is negative, original click behavior");
            return new InvalidResolution("negative");
        }
        if (index >= configs.size()) {
            com.vungle.ads.internal.util.DebugLog.d("EmbeddedBrowser", "index " + index + " out of bounds (" + configs.size()
                            + "), original click behavior");
            return new InvalidResolution("out_of_bounds");
        }
        // Each list element must be an EmbeddedBrowserSettings, or the cast throws
        // ClassCastException.
        EmbeddedBrowserPolicy policy = PolicyFactory.INSTANCE.buildPolicy((com.vungle.ads.internal.model.EmbeddedBrowserSettings) configs.get(index));
        // A null policy maps to the shared NoConfigBehavior, which stays distinct from the
        // invalid-index results.
        if (policy == null) {
            com.vungle.ads.internal.util.DebugLog.d("EmbeddedBrowser", "configs[" + index + "] is {}, original click behavior");
            return NoConfigBehavior.instance;
        }
        return new EnabledState(policy);
    }
}
