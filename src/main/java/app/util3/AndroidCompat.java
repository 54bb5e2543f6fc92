/*
 * Static wrappers around Android platform calls that all first appear in API level 27. Callers
 * must check the SDK version before calling any of them except noOp.
 */
package app.util3;

import android.app.Activity;
import android.os.SharedMemory;
import android.system.ErrnoException;
import android.webkit.SafeBrowsingResponse;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class AndroidCompat {
    public static void noOp() {
    }

    public static SharedMemory createAshmem(int size) throws ErrnoException {
        // The region is named AshmemMemoryChunk. A size that is not positive makes create throw
        // IllegalArgumentException, and a kernel failure surfaces as ErrnoException.
        return SharedMemory.create("AshmemMemoryChunk", size);
    }

    public static void showSafeBrowsingInterstitial(SafeBrowsingResponse safeBrowsingResponse) {
        safeBrowsingResponse.showInterstitial(true);
    }

    public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader classLoader, String str) {
        // The arguments are swapped: str is the dex path and classLoader is the parent. The parent
        // is consulted only after the boot classes and this loader's own dex path.
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer[] byteBufferArr, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBufferArr, classLoader);
    }

    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
