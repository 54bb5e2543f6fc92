// Stand-in for an obfuscated AppsFlyer task runner (attribution SDK): its step that the app's code calls has nothing behind it here.
package com.appsflyer.internal;

public class AFj1rSDK {
    public static void c(AFj1rSDK runner, android.content.Context context, Runnable task, AFd1zSDK record) {
    }

    public static void a() {
    }
}
