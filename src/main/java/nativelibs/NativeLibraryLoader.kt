/*
 * Declares one call that loads a native library by name and returns a Boolean.
 */
package nativelibs

/** Loads a native library by its short name. */
interface NativeLibraryLoader {
    fun loadLibrary(name: String): Boolean
}
