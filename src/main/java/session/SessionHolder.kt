package session

/** Holds the messaging session's Play services client. */
class SessionHolder(@JvmField val client: Any)
