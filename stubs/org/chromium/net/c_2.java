// Stand-in for an obfuscated Cronet interface (as the app was built against it): supplies a value.
package org.chromium.net;

public interface c_2 {
    Object get();
}
