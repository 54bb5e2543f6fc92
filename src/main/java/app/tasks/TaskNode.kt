package app.tasks

/** A task in a chain, holding the task that it wraps. */
class TaskNode(@JvmField val inner: Any?)
