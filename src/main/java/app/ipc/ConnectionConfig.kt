package app.ipc

/** How a service connection is set up: its timeouts, retries and whether it may bind. */
class ConnectionConfig(@JvmField val connectTimeout: Int, @JvmField val callTimeout: Int, @JvmField val retries: Int, @JvmField val bind: Boolean)
