/*
 * Stateless marker subclass of ClickBehaviorBase; callers can use the shared instance.
 */
package com.vungle.ads.internal.embeddedbrowser;

public final class OpenExternalBehavior extends ClickBehaviorBase {
    public OpenExternalBehavior() {};
    public static final OpenExternalBehavior instance = new OpenExternalBehavior();
}
