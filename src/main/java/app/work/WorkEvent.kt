package app.work

import app.queue.RequestQueue

/** Work handed to [owner]'s queue when this event is run. */
class WorkEvent(@JvmField val owner: RequestQueue.Work)
