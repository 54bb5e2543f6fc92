// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): the task
// that resets the analytics data (events, properties, exposures and the fetched instance id).
package com.google.android.gms.internal.measurement;

public class s3_2 implements Runnable {
    private final D3_2 service;

    public s3_2(D3_2 service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.reset();
    }
}
