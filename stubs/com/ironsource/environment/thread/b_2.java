// Stand-in for an obfuscated ironSource thread helper (ad SDK): runs steps on its executor.
package com.ironsource.environment.thread;

import java.util.concurrent.Executor;

public class b_2 {
    public final Executor executor;

    public b_2(Executor executor) {
        this.executor = executor;
    }
}
