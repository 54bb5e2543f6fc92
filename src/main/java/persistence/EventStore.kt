package persistence

/** DataTransport's SQLite event store: its events, their contexts and the dropped-event counters. */
typealias EventStore = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
