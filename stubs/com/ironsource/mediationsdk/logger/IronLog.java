// Stand-in for ironSource's log (ad SDK): the API channel writes to Android's log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API;

    public void info(String message) {
        Log.i("ironSource " + name(), message);
    }
}
