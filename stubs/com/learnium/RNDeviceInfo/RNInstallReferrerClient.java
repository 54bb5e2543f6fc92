// Stand-in for react-native-device-info's install referrer client (the library is built from its
// sources by React Native's Gradle build and isn't served for the JVM): the install referrer
// library's client and listener classes, looked up by name, the client and listener made for them,
// and the response code that the connection's setup gave.
package com.learnium.RNDeviceInfo;

public class RNInstallReferrerClient {
    public static final Class<?> referrerClientClass = find("com.android.installreferrer.api.InstallReferrerClient");
    public static final Class<?> stateListenerClass = find("com.android.installreferrer.api.InstallReferrerStateListener");

    public Object referrerClient;
    public Object stateListener;
    public Integer responseCode;

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
