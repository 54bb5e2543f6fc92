package screens.transition

/** How far a screen transition's events have gone out. */
enum class TransitionState { INITIALIZED, START_DISPATCHED, END_DISPATCHED }
