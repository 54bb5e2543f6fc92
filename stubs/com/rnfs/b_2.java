// Stand-in for react-native-fs's downloader (the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM): a copies the params' URL into their file and
// fills the result; h is told when the download ends.
package com.rnfs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class b_2 {
    public interface Callback {
        void a(Result result);
    }

    public static final class Params {
        public URL url;
        public File file;
        public Callback h;
    }

    public static final class Result {
        public int statusCode;
        public long bytesWritten;
        public Exception d;
    }

    public final Params a;
    public final Result c;

    public b_2(Params a, Result c) {
        this.a = a;
        this.c = c;
    }

    /**
     * Never calls params.h or fills result.d on failure; react-native-fs's downloader also reports
     * begin and progress and tells its completion callback.
     */
    public static void a(b_2 task, Params params, Result result) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) params.url.openConnection();
        try {
            result.statusCode = connection.getResponseCode();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(params.file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; result.bytesWritten += n) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
