package tasks

/** A step that a task's result is handed on to. */
interface Continuation2
