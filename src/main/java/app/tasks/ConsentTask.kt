/*
 * A one-method step of the flow, run by calling execute with no arguments.
 */
package app.tasks

/** One step of the consent flow. */
fun interface ConsentTask {
    fun execute()
}
