// Stand-in for an obfuscated AppsFlyer task (attribution SDK), which the app's code only hands on.
package com.appsflyer.internal;

public class AFd1zSDK {
}
