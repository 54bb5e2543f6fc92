/*
 * Builds its entry adapter once, for the table named shared_storage.
 */
package shared

import storage.StorageEntryDao

/** Writes entries into the shared storage table, replacing an entry of the same key. */
class SharedEntryDao {
    @JvmField
    val entryAdapter = StorageEntryDao.entryAdapter("shared_storage")
}
