/*
 * Stateless marker subclass of ClickBehaviorBase, exposed through a shared instance.
 */
package com.vungle.ads.internal.embeddedbrowser;

public final class OpenInAppBehavior extends ClickBehaviorBase {
    public OpenInAppBehavior(){}
    public static final OpenInAppBehavior instance = new OpenInAppBehavior();
}
