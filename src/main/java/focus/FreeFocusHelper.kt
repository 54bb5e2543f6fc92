/*
 * Both fields start off, inactive and with no highlight, and callers set them directly.
 */
package focus

/** Free focus on a view: whether it is on, and the highlight that shows it (a FocusHighlight). */
class FreeFocusHelper {
    @JvmField
    var active = false

    @JvmField
    var highlight: Any? = null
}
