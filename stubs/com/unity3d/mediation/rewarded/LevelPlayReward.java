// Stand-in for LevelPlay's reward (ad SDK), which the app's code only hands on.
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {
}
