package config

/** A config element holding values under keys. */
class ConfigKeys(@JvmField val values: Map<String, Any?> = emptyMap()) : ConfigElement()
