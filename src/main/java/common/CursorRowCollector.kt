/*
 * Binds an event store, a map and a builder. For each cursor passed to apply, it hands all four to
 * HiddenMembers.call with EventStore's class and a member name, and returns that call's result
 * unchanged.
 */
package common

import android.database.Cursor
import app.util.HiddenMembers
import persistence.EventStore

/**
 * Collects an event store's cursor rows: kind 14 reads the dropped-event counters into the
 * builder, grouped by log source in [map], as the store's own client metrics step does.
 */
class CursorRowCollector(private val store: EventStore, private val map: Map<*, *>, private val builder: Any, private val kind: Int) {
    fun apply(cursor: Cursor): Any? =
        HiddenMembers.call(EventStore::class.java, "lambda\$loadClientMetrics\$19", store, map, builder, cursor)
}
