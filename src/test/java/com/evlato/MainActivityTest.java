/*
 * Launches MainActivity through Robolectric's full lifecycle after AppHost.start() and checks the
 * first screen a user gets: the splash dialog over a portrait window that stays on, with white
 * system bars. The before method runs for each test, so every test starts from a freshly prepared
 * host.
 */
package com.evlato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does: MainApplication and MainActivity through the manifest. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {
    @Before
    public void host() throws Exception {
        AppHost.start();
    }

    @Test
    public void startsWithSplashShowing() {
        // setup() runs create, start, resume and visible, so the splash and the window settings
        // are already applied when they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The lazy application is built on first use; this holds only if the manifest names
        // MainApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);

        Dialog splash = ShadowDialog.getLatestDialog();
        assertNotNull(splash);
        assertTrue(splash.isShowing());
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Flags are a bit set, so the keep-screen-on bit is tested by mask; other bits set
        // alongside it don't matter.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(Color.WHITE, window.getStatusBarColor());
        assertEquals(Color.WHITE, window.getNavigationBarColor());

        long now = SystemClock.uptimeMillis();
        // A down event at (10, 10) with no meta state; the test only requires that dispatching it
        // does not throw while the splash is up.
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        activity.dispatchTouchEvent(touch);

        System.out.println("Screen: " + activity.getClass().getName()
                + ", showing dialog: splash (" + splash.getClass().getName() + ", showing="
                + splash.isShowing() + ")"
                + ", window flags: 0x" + Integer.toHexString(flags)
                + ", orientation: portrait, status and navigation bars white");
    }
}
