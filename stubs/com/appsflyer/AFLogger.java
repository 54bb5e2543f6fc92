// Stand-in for AppsFlyer's logger (attribution SDK): its step that the app's code calls has nothing behind it here.
package com.appsflyer;

public class AFLogger {
    public static void b(kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback) {
    }
}
