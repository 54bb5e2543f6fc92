// Stand-in for react-native-screens' stack fragment (built by React Native's Gradle build, not
// served for the JVM): q takes the window's insets, which no native header uses here; k is the
// screen that the fragment shows; p dismisses the fragment when it shows its screen as a sheet.
package com.swmansion.rnscreens;

import androidx.core.view.WindowInsetsCompat;

public class ScreenStackFragment extends ScreenFragment {

    public void q(WindowInsetsCompat insets) {
    }

    public void p() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
