package app.base

/** Refers to the object that scheduled work belongs to. */
class OwnerRef(@JvmField val owner: Any)
