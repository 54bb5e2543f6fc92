// Stand-in for the AppLovin SDK's messaging service (ad SDK, not rebuilt here): e(runnable) makes the
// thread that the SDK runs its messaging work on.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static Thread e(Runnable runnable) {
        Thread thread = new Thread(runnable, "AppLovinSdk:messaging");
        thread.setDaemon(true);
        return thread;
    }

    public static void d(CommunicatorMessageImpl message) {
    }
}
