/*
 * The result is non-null but untyped, so callers cast it.
 */
package loading

/** Creates what it loads, once per call. */
interface Loader {
    fun create(): Any
}
