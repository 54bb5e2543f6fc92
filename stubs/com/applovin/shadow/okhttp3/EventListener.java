// Stand-in for AppLovin's shaded copy of OkHttp's EventListener (ad SDK): told of a call's events;
// its Factory makes one per call.
package com.applovin.shadow.okhttp3;

/**
 * None of OkHttp's event callbacks; only Factory remains.
 */
public class EventListener {
    public interface Factory {
        EventListener create(Call call);
    }
}
