package shared

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import storage.StorageEntry

/** Writes entries into the shared storage table, replacing an entry of the same key. */
class SharedEntryDao {
    @JvmField
    val entryAdapter: EntityInsertAdapter<Any?> = object : EntityInsertAdapter<Any?>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `shared_storage` (`key`,`value`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: Any?) {
            val entry = entity as StorageEntry
            statement.bindText(1, entry.key)
            entry.value?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
        }
    }
}
