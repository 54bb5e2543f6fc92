/*
 * Holds a single setting, the largest pool size, in a nested Config object.
 */
package image.pool

/** The pools' settings that a PoolFactory is built with. */
class ImagePoolContext(@JvmField val config: Config) {
  class Config(@JvmField val maxPoolSize: Int)
}
