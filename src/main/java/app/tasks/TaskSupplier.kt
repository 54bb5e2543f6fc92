/*
 * get just returns provide, so implementers only need to write provide.
 */
package app.tasks

import app.engagement.ValueSupplier

/** Supplies a task's value; as a value supplier it hands on the same value. */
interface TaskSupplier : ValueSupplier {
    fun provide(): Any?

    override fun get(): Any? = provide()
}
