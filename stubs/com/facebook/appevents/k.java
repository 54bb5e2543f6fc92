// Stand-in for an obfuscated Facebook SDK class whose static c the app's code reads only so that the
// class is initialized: the SDK's app events logger, here.
package com.facebook.appevents;

public class k {
    public static final Object c = AppEventsLogger.class;
}
