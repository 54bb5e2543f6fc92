package app.engagement

/** Hears the measurement service's connection changes for [client]. */
class ServiceCallback(@JvmField val client: ServiceClient)
