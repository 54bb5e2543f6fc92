/*
 * Receives the released value untyped, as Any, through freeBitmap.
 */
package image.pool

/** Releases a value that a pool or cache no longer holds. */
interface ValueReleaser {
    fun freeBitmap(o: Any)
}
