package app.dispatch

/** A view that follows tab navigation: the tabs host. */
interface NavigationObserver
