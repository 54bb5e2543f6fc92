package app.autofill

/** A codeless event's binding: the parameters that it reads from the screen when it fires. */
class EventBinding(@JvmField val parameters: List<Parameter>) {
    /**
     * A parameter: a literal value, or the text of the view that path leads to, from the event's
     * own view when pathType is "relative" and from the screen's root otherwise.
     */
    class Parameter(
        @JvmField val name: String,
        @JvmField val value: String?,
        @JvmField val path: List<PathSegment>,
        @JvmField val pathType: String?,
    )
}
