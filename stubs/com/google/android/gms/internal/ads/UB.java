// Stand-in for a Google Mobile Ads store task (ad SDK): stores a ping in its worker's list.
package com.google.android.gms.internal.ads;

public class UB implements Runnable {
    private final Ft.Worker worker;
    private final T3_2 entry;

    public UB(Ft.Worker worker, T3_2 entry, int kind, boolean flag) {
        this.worker = worker;
        this.entry = entry;
    }

    @Override
    public void run() {
        worker.stored.add(entry);
    }
}
