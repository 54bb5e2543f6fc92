/*
 * ClassValue keeps the computed result per class, so every get for the same class returns the same
 * CachedReference.
 */
package cache

/** One cached reference per class, made when a class is first asked for. */
class ClassCache : ClassValue<CachedReference>() {
    override fun computeValue(type: Class<*>): CachedReference = CachedReference()
}
