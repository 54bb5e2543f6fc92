// Stand-in for an obfuscated Unity Ads native-session task that R8 placed in media3's package (ad
// SDK): the session's start on the main thread. The application's activity lifecycle and memory
// callbacks go to an ActivityLifecycleTracker, whose reports go to the session's native bridge.
package androidx.media3.exoplayer.audio;

import android.app.Application;
import com.unity3d.coherence.ActivityLifecycleTracker;
import com.unity3d.coherence.CoherenceBridge;

public class f_2 implements Runnable {
    public final long handle;
    public final Application application;

    public f_2(long handle, Application application) {
        this.handle = handle;
        this.application = application;
    }

    @Override
    public void run() {
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(
                (event, flags, discriminator) -> CoherenceBridge.reportLifecycle(handle, event, flags, discriminator));
        application.registerActivityLifecycleCallbacks(tracker);
        application.registerComponentCallbacks(tracker);
    }
}
