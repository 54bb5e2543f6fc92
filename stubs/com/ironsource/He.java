// Stand-in for an obfuscated ironSource ad handle (ad SDK): the ad that a loading step answers with.
package com.ironsource;

public class He {
}
