// Stand-in for the Nitro Rive module's view (a React Native library built from its sources by React
// Native's Gradle build, not served for the JVM): its steps that the app's code calls have nothing
// behind them here.
package com.jalderix.nitro.rive;

public class HybridRiveView {
    public static void a(HybridRiveView view, kotlin.jvm.functions.Function1<?, ?> listener) {
    }

    public static void i(HybridViewModelInstanceSpec instance, HybridRiveView view) {
    }

    public static void b(RiveError error) {
    }
}
