package source

/** Where an api call's listener comes from. */
class Source(@JvmField val name: String?)
