package app.background.tasks

import app.results.ResultHolder

/** A session's shared result holder, updated in place by each result that arrives. */
class SessionHolder(@JvmField val resultHolder: ResultHolder)
