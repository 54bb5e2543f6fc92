package app.recovery

import com.facebook.soloader.SoSource

/** Tries to recover from a native library that failed to load, given the loader's sources. */
interface DisposeListener {
    fun recoverLibrary(error: UnsatisfiedLinkError, soSources: Array<SoSource>): Boolean
}
