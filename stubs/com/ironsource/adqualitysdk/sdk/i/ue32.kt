// Stand-in for an obfuscated ironSource ad-quality SDK type (ad SDK): the context a command runs in.
package com.ironsource.adqualitysdk.sdk.i

class ue32
