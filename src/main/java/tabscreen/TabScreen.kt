package tabscreen

/** How the tab bar looks while a tab is selected. */
data class TabScreen(val backgroundColor: Int)
