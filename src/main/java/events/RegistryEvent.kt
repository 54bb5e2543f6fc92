package events

/** An event for a ListenerRegistry, under the key that its listeners are registered for. */
open class RegistryEvent(@JvmField val key: Any?)
