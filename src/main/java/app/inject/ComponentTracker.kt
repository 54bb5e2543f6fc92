package app.inject

/** A component's task sources that are still waiting: the same tracker as app.tasks'. */
typealias ComponentTracker = app.tasks.TaskTracker
