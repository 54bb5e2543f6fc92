package sheet

/** Where a sheet is in being shown or dismissed. */
enum class PresentationState { DISMISSED, PRESENTING, PRESENTED, DISMISSING }
