package app.autofill

/**
 * One step of a path to a view: the class (".." for the parent's children, "." for the view itself),
 * the position among visible siblings (-1 for any) and, as matchBitmask says (1 id, 2 text, 4 tag,
 * 8 content description, 16 hint), the values that the view must have, raw or hashed.
 */
class PathSegment(
    @JvmField val className: String,
    @JvmField val index: Int = -1,
    @JvmField val matchBitmask: Int = 0,
    @JvmField val id: Int = -1,
    @JvmField val text: String? = null,
    @JvmField val contentDescription: String? = null,
    @JvmField val url: String? = null,
    @JvmField val tag: String? = null,
)
