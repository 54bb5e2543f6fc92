// Stand-in for an obfuscated Mintegral load component model (ad SDK), which the app's code only hands on.
package com.mbridge.msdk.config.component.load.model;

public class a {
}
