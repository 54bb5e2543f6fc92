// Stand-in for LevelPlay's impression data listener (ad SDK): told of each ad impression.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
}
