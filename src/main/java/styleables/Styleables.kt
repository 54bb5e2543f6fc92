package styleables

import com.evlato.R

/** The attribute sets that the app reads from styles. */
object Styleables {
    // Insets left, right, top, bottom, then fill colour, shape appearance and its overlay, stroke
    // colour, stroke width and text colour.
    @JvmField
    val calendarItem: IntArray = R.styleable.CalendarItem
}
