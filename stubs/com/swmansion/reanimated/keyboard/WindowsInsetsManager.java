// Stand-in for react-native-reanimated's keyboard insets manager (built by React Native's Gradle
// build, not served for the JVM), under the name of its insets listener as the app's code was built
// against it: the insets pass on unchanged.
package com.swmansion.reanimated.keyboard;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class WindowsInsetsManager {
    public static WindowInsetsCompat b(WindowsInsetsManager manager, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
