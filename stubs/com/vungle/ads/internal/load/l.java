// Stand-in for an obfuscated Liftoff Monetize (Vungle) ad loader (ad SDK): what k reports a failure to.
package com.vungle.ads.internal.load;

public class l {
}
