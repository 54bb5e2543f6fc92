// Stand-in for an obfuscated ironSource class (ad SDK): its step for a map entry; the SDK isn't here, so it does nothing.
package com.ironsource;

import java.util.Map;

public class Kb {
    public static void b(Map.Entry<?, ?> entry) {
    }
}
