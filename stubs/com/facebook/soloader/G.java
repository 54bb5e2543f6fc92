// Stand-in for the obfuscated name of SoLoader's unpacking source, as the app's code was built
// against it: a source that unpacks its libraries (f, each by its file name a) into a directory
// (a_4), under its name (b); d prepares it again with the given flags.
package com.facebook.soloader;

import java.io.File;
import java.io.IOException;

public class G extends A_2 {
    public final File a_4;
    private final String name;
    private final Dso[] dsos;

    public G(String name, File directory, String... libraries) {
        this.name = name;
        this.a_4 = directory;
        this.dsos = new Dso[libraries.length];
        for (int i = 0; i < libraries.length; i++) {
            dsos[i] = new Dso(libraries[i]);
        }
    }

    public String b() {
        return name;
    }

    public Dso[] f() {
        return dsos.clone();
    }

    public void d(int flags) throws IOException {
        if (!a_4.isDirectory() && !a_4.mkdirs()) {
            throw new IOException("cannot create " + a_4);
        }
    }

    public static final class Dso {
        public final String a;

        Dso(String name) {
            this.a = name;
        }
    }
}
