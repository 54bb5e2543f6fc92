// Stand-in for Reanimated's pseudo-selector manager (a React Native library that no registry serves
// for the JVM): i and c mark a view as entering and leaving a selector's state, and there are no
// animated styles here to restyle.
package com.swmansion.reanimated.pseudoSelectors;

import android.view.View;

import f7.d;

public class PseudoSelectorManager {
    public static void i(View view, d selector) {
    }

    public static void c(View view, d selector) {
    }
}
