// Stand-in for AppLovin's communicator message (ad SDK), which the app's code only hands on.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
