package app.state

/** A sequencer's state: [kind] and whether it is running. */
class StateHolder(@JvmField val kind: Int, @JvmField var running: Boolean)
