// Stand-in for an obfuscated ironSource class (ad SDK): its step S has nothing behind it here.
package com.ironsource;

public class x6_2 {
    public static Object S(x6_2 target) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object M(x6_2 target, android.app.Activity activity, kotlin.jvm.internal.Ref.ObjectRef<Object> result) {
        return kotlin.Unit.INSTANCE;
    }
}
