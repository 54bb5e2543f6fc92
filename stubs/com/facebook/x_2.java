// Stand-in for the Facebook SDK's exception (obfuscated name, as the app was built against it).
package com.facebook;

public class x_2 extends RuntimeException {
    public x_2(String message) {
        super(message);
    }
}
