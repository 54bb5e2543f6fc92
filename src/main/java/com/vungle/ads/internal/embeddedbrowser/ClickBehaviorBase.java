/*
 * Empty supertype shared by the open-default, open-external and open-in-app singletons.
 */
package com.vungle.ads.internal.embeddedbrowser;

public abstract class ClickBehaviorBase {}
