/*
 * Click behavior state that carries the policy the embedded browser was enabled with.
 */
package com.vungle.ads.internal.embeddedbrowser

data class EnabledState(val policy: EmbeddedBrowserPolicy) : ClickBehavior()
