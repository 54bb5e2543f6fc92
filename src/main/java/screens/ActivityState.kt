package screens

/** Where a screen stands in its stack: inactive, moving or under the top one, or on top. */
enum class ActivityState { INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP }
