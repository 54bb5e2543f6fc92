package screens

/** What shows a screen in a stack: a fragment over its screen. */
interface ScreenHost
