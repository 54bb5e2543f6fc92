/*
 * createTask returns a new task object, typed as a non-null Any.
 */
package app.tasks

/** Makes a task. */
interface TaskFactory {
    fun createTask(): Any
}
