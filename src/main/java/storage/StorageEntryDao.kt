/*
 * Builds a Room insert adapter: createQuery names the table, and bind fills the two placeholders
 * from each entry, key first.
 */
package storage

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/** Writes storage entries into the storage table, replacing an entry of the same key. */
class StorageEntryDao {
    @JvmField
    val entryAdapter = entryAdapter("storage")

    companion object {
        /** Inserts storage entries into a table of keys and values, replacing an entry of the same key. */
        @JvmStatic
        fun entryAdapter(table: String): EntityInsertAdapter<Any?> = object : EntityInsertAdapter<Any?>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `$table` (`key`,`value`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: Any?) {
                // The adapter accepts Any?, so anything but a StorageEntry fails this cast with
                // ClassCastException.
                val entry = entity as StorageEntry
                statement.bindText(1, entry.key)
                // A null value binds SQL NULL explicitly.
                entry.value?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            }
        }
    }
}
