package config

/** One element of a config tree. */
open class ConfigElement
