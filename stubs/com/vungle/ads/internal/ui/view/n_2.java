// Stand-in for an obfuscated Liftoff Monetize ad view (ad SDK); there is no ad view here.
package com.vungle.ads.internal.ui.view;

public class n_2 {
}
