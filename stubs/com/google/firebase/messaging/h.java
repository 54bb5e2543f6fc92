// Stand-in for an obfuscated Firebase messaging class: the loader that Unity Ads' native session
// sets once its bridge is loaded.
package com.google.firebase.messaging;

public class h {
}
