package registry

import repository.StorageRepository

/** A storage database as one name reads and writes it. */
class StorageAccessor(@JvmField val repository: StorageRepository, @JvmField val name: String)
