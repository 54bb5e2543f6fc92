package image.pool

/** A pool's bucket sizes and caps: Fresco's own pool parameters. */
typealias ReflectionUtils2 = com.facebook.imagepipeline.memory.PoolParams
