package integrity

/** A request to the integrity service, named by the kind of token it asks for. */
data class IntegrityRequest(val type: String)
