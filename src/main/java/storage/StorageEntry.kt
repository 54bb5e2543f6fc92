package storage

/** A stored key and its value (null for none). */
class StorageEntry(@JvmField val key: String, @JvmField val value: String?)
