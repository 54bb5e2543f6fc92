// Stand-in for ironSource's adapter wrapper (ad SDK): the type that k4_2's step takes.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public class AdapterBaseWrapper {
}
