package app.stack

import app.screens.StackScreen

/** Brings a screen that gained the focus above the others. */
data class AboveScreenCommand(val screen: StackScreen)

/** Keeps a screen that lost the focus below the focused one. */
data class BelowScreenCommand(val screen: StackScreen)
