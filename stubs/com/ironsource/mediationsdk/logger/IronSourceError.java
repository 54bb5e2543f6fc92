// Stand-in for ironSource's error (ad SDK), which the app's code only hands on.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
