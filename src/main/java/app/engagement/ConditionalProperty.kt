package app.engagement

/** A user property that is set once its condition is met; where it came from. */
class ConditionalProperty(@JvmField val userProperty: UserProperty, @JvmField val origin: String)
