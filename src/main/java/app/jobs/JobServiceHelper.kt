package app.jobs

/** Runs a job service's work; [service] finishes its jobs. */
class JobServiceHelper(@JvmField val service: Any)
