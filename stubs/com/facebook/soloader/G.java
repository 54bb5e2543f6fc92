// Stand-in for the obfuscated name of SoLoader's unpacking source, as the app's code was built
// against it: a source that unpacks its libraries into a directory (a_4), under its name (b).
package com.facebook.soloader;

import java.io.File;

public class G extends A_2 {
    public final File a_4;
    private final String name;

    public G(String name, File directory) {
        this.name = name;
        this.a_4 = directory;
    }

    public String b() {
        return name;
    }
}
