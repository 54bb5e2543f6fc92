// Stand-in for an obfuscated Facebook SDK interface: an event's name and the name of the lifecycle
// callback it is registered under.
package com.facebook;

public interface h {
    String getEventName();

    String getLifecycleEventName();
}
