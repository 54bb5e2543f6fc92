// Stand-in for react-native-fs's uploader (the library is built from its sources by React Native's
// Gradle build and isn't served for the JVM): a posts the params' file to their URL and fills the
// task's result; g is told when the upload ends.
package com.rnfs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public final class k {
    public interface Callback {
        void b(Result result);
    }

    public static final class Params {
        public URL url;
        public File file;
        public Callback g;
    }

    public static final class Result {
        public int statusCode;
        public String body;
        public Exception c;
    }

    public final Params a;
    public final Result b;

    public k(Params a, Result b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Never calls params.g or sets the result's c on failure.
     */
    public static void a(k task, Params params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) params.url.openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // Posts the file's raw bytes; react-native-fs's uploader sends a multipart form with
            // fields and headers.
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(params.file.toPath(), out);
            }
            task.b.statusCode = connection.getResponseCode();
            try (InputStream in = connection.getInputStream()) {
                task.b.body = new String(in.readAllBytes());
            }
        } finally {
            connection.disconnect();
        }
    }
}
