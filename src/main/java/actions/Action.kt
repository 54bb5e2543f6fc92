/*
 * Single-method interface; run ignores its key argument and calls execute.
 */
package actions

/** A step to run; run runs it for a key that was let go. */
fun interface Action {
    fun execute()

    fun run(key: Any?) = execute()
}
