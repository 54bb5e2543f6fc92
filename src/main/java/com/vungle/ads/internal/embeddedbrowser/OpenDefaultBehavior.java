/*
 * Stateless marker subclass of ClickBehaviorBase; callers can use the shared instance.
 */
package com.vungle.ads.internal.embeddedbrowser;

public final class OpenDefaultBehavior extends ClickBehaviorBase {
    public OpenDefaultBehavior(){}
    public static final OpenDefaultBehavior instance = new OpenDefaultBehavior();
}
