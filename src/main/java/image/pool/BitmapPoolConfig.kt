/*
 * get and freeBitmap pass bitmaps untyped, as Any, in both directions.
 */
package image.pool

/** Makes the bitmaps of a pool, and frees them. */
interface BitmapPoolConfig {
  /** A bitmap of at least [size] bytes. */
  fun get(size: Int): Any

  fun freeBitmap(bitmap: Any)
}
