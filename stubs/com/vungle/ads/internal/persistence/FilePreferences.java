// Stand-in for Liftoff Monetize's (Vungle's) file-backed preferences (ad SDK): a writes the values
// to their file.
package com.vungle.ads.internal.persistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class FilePreferences {
    public static void a(File file, HashMap<?, ?> values) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
        } catch (IOException e) {
            // As the SDK does, a failed write leaves the old file.
        }
    }
}
