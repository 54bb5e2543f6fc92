/*
 * Empty common supertype for every result that ClickBehaviorFactory returns.
 */
package com.vungle.ads.internal.embeddedbrowser;

public abstract class ClickBehavior {}
