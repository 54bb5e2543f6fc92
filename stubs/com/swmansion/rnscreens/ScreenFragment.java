// Stand-in for react-native-screens' screen fragment (built by React Native's Gradle build, not
// served for the JVM): the fragment that shows a screen (k), which is its own content.
package com.swmansion.rnscreens;

import androidx.fragment.app.Fragment;

public class ScreenFragment extends Fragment implements screens.ScreenHost {
    public screens.ScreenView screen;

    public screens.ScreenView k() {
        return screen;
    }

    @Override
    public Fragment content() {
        return this;
    }
}
