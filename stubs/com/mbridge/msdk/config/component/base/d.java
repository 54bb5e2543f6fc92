// Stand-in for an obfuscated Mintegral class (ad SDK): the target of a back-press callback.
package com.mbridge.msdk.config.component.base;

public class d {
}
