package app.dispatch

/** The tab that a tabs host shows, and how the selection came about (its provenance). */
class NavigationState(val selectedScreenKey: String, val provenance: Int)
