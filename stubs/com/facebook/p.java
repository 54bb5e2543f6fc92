// Stand-in for an obfuscated class of the Facebook SDK: the activity result that
// ViewManagerFactory's no-op ActivityResultCallback receives. Nothing of it is read.
package com.facebook;

public class p {
}
