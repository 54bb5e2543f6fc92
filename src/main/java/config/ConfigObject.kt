package config

/** A config object: its members in insertion order. */
class ConfigObject(@JvmField val members: LinkedHashMap<String, ConfigKeys>) : ConfigElement()
