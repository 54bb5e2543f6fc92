// Stand-in for an obfuscated ironSource id helper (ad SDK): a new unique id for each ad instance.
package com.ironsource;

import java.util.UUID;

public class pa {
    public static String generateMultipleUniqueInstanceId() {
        return UUID.randomUUID().toString();
    }
}
