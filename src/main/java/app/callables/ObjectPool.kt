/*
 * A pool contract: get hands out an object of at least a size, and release gives it back.
 */
package app.callables

/** Gives out an object of at least the asked size, and takes it back when it is no longer used. */
interface ObjectPool {
    fun get(i: Int): Any

    fun release(value: Any)
}
