package properties

/** A delegated property, as its delegate is told of it. */
typealias PropertyRef = kotlin.reflect.KProperty<*>
