// Stand-in for an obfuscated ironSource ad unit (ad SDK); jc reports on it.
package com.ironsource;

public class N2_2 {
}
