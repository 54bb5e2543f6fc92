// Stand-in for an obfuscated class that R8 placed among Play services' names: e, the executor that
// runs a task's continuation at once on the calling thread.
package com.google.android.gms.common.internal;

import java.util.concurrent.Executor;

public class C_2 {
    public static final Executor e = Runnable::run;
}
