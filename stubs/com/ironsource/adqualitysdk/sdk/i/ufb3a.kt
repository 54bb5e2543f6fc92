// Stand-in for an obfuscated ironSource ad-quality SDK type (ad SDK): the bridge that owns a command.
package com.ironsource.adqualitysdk.sdk.i

class ufb3a
