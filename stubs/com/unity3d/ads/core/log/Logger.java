// Stand-in for Unity Ads' logger (ad SDK): where the SDK's errors are written.
package com.unity3d.ads.core.log;

public interface Logger {
    void error(String message);

    default void error(String message, Throwable throwable) {
        error(message);
    }
}
