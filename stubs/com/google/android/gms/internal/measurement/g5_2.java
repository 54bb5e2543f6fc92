// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): a task that runs
// the work it wraps and is described by it.
package com.google.android.gms.internal.measurement;

public class g5_2 implements Runnable {
    private final Runnable work;

    public g5_2(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }

    @Override
    public String toString() {
        return work.toString();
    }
}
