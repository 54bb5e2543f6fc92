// Stand-in for an obfuscated Mintegral config callback (ad SDK): told the settings that a request
// brought back.
package com.mbridge.msdk.config.manager.callback;

public interface a {
}
