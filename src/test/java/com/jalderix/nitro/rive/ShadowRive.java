/*
 * Lets host tests create Rive images, fonts and audio and attach them to assets, by answering
 * Rive's native calls with Robolectric shadows. The three maker shadows replace methods on the
 * companion objects and all draw from one static counter, so every handle handed out in a JVM is
 * distinct and nonzero. The asset shadows keep a field per shadowed instance, so a setter followed
 * by its getter returns the same handle with no renderer involved.
 */
package com.jalderix.nitro.rive;

import android.graphics.Bitmap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Rive: its renderer is native code that only the device has. Each native
 * maker hands back a new handle, and each asset keeps the handle that is set on it.
 */
public final class ShadowRive {
    /**
     * The counter is shared by images, fonts and audio, so a font handle can never equal an image
     * handle; nothing here resets it, so values keep rising across tests in the same JVM.
     */
    private static final AtomicLong handles = new AtomicLong();

    private ShadowRive() {
    }

    @Implements(className = "app.rive.runtime.kotlin.core.RiveRenderImage$Companion")
    public static class ShadowImageMaker {
        @Implementation
        protected long cppFromBitmapRive(Bitmap bitmap, boolean premultiplied) {
            // The bitmap and premultiplied flag are ignored, and incrementAndGet returns the value
            // after adding one, so the first handle is 1 and none is ever 0.
            return handles.incrementAndGet();
        }
    }

    @Implements(className = "app.rive.runtime.kotlin.core.RiveFont$Companion")
    public static class ShadowFontMaker {
        @Implementation
        protected long cppMakeFont(byte[] bytes, int rendererType) {
            return handles.incrementAndGet();
        }
    }

    @Implements(className = "app.rive.runtime.kotlin.core.RiveAudio$Companion")
    public static class ShadowAudioMaker {
        @Implementation
        protected long cppMakeAudio(byte[] bytes, int rendererType) {
            return handles.incrementAndGet();
        }
    }

    @Implements(className = "app.rive.runtime.kotlin.core.ImageAsset")
    public static class ShadowImageAsset {
        /**
         * The value is held per shadowed asset object, and the asset argument of the native calls
         * is not consulted; the getter returns 0 until a setter has run.
         */
        private long image;

        @Implementation
        protected void cppSetRenderImage(long asset, long image) {
            this.image = image;
        }

        @Implementation
        protected long cppGetRenderImage(long asset) {
            return image;
        }
    }

    @Implements(className = "app.rive.runtime.kotlin.core.FontAsset")
    public static class ShadowFontAsset {
        private long font;

        @Implementation
        protected void cppSetFont(long asset, long font) {
            this.font = font;
        }

        @Implementation
        protected long cppGetFont(long asset) {
            return font;
        }
    }

    @Implements(className = "app.rive.runtime.kotlin.core.AudioAsset")
    public static class ShadowAudioAsset {
        private long audio;

        @Implementation
        protected void cppSetAudio(long asset, long audio) {
            this.audio = audio;
        }

        @Implementation
        protected long cppGetAudio(long asset) {
            return audio;
        }
    }
}
