// Stand-in for the obfuscated name of SoLoader's unpacking source for the app's own APK, which the
// recovery strategies leave as it is.
package com.facebook.soloader;

import java.io.File;

public class b_2 extends G {
    public b_2(String name, File directory, String... libraries) {
        super(name, directory, libraries);
    }
}
