// Stand-in for an obfuscated Mintegral class (ad SDK): the component that a back press is handed to.
package com.mbridge.msdk.config.component.base;

public class e {
}
