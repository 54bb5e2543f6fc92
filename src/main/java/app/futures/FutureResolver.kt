/*
 * Single-method strategy that settles a ResultFuture or throws.
 */
package app.futures

/** Works out a future's result, or throws when it can't. */
fun interface FutureResolver {
    fun resolve(target: ResultFuture)
}
