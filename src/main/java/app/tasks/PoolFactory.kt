package app.tasks

/** Builds the image pipeline's pools from the context it is given. */
class PoolFactory(@JvmField val context: Any)
