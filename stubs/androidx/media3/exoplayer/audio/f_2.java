// Stand-in for an obfuscated Unity Ads native-session task that R8 placed in media3's package (ad
// SDK): the session's warm-up on the main thread, which has nothing native to warm here.
package androidx.media3.exoplayer.audio;

import android.app.Application;

public class f_2 implements Runnable {
    public final long handle;
    public final Application application;

    public f_2(long handle, Application application) {
        this.handle = handle;
        this.application = application;
    }

    @Override
    public void run() {
    }
}
