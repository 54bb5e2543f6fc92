package repository

import org.asyncstorage.shared_storage.database.StorageDatabase
import shared.DatabaseLocation

/** A storage database, opened once per name, and where it lives. */
class StorageRepository(@JvmField val database: StorageDatabase, @JvmField val location: DatabaseLocation)
