// Stand-in for an obfuscated ironSource ad instance handle (ad SDK): made from the instance id.
package com.ironsource;

public class Sc {
    public final String instanceId;

    public Sc(String instanceId) {
        this.instanceId = instanceId;
    }
}
