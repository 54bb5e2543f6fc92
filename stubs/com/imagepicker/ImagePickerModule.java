// Stand-in for react-native-image-picker's native module "ImagePicker": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.imagepicker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * No launchCamera or launchImageLibrary methods, unlike the library's module.
 */
public class ImagePickerModule extends ReactContextBaseJavaModule {
    public ImagePickerModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ImagePicker";
    }
}
