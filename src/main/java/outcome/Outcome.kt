package outcome

/** A computed value, or the failure that computing it gave. */
class Outcome(@JvmField val value: Any?)
