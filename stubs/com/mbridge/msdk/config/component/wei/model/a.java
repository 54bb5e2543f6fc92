// Stand-in for an obfuscated Mintegral web component model (ad SDK), which the app's code only hands on.
package com.mbridge.msdk.config.component.wei.model;

public class a {
}
