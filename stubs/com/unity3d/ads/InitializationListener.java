// Stand-in for Unity Ads' initialization listener (ad SDK); SdkProperties tells it of a failure.
package com.unity3d.ads;

public interface InitializationListener {
}
