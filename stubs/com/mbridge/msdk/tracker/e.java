// Stand-in for an obfuscated Mintegral tracker (ad SDK): the events that a metrics report covers.
package com.mbridge.msdk.tracker;

public class e {
}
