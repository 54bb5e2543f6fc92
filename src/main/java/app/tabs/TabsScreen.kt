package app.tabs

/** A tab's screen: what its tab bar item says to accessibility and to tests. */
class TabsScreen(@JvmField val tabBarItemAccessibilityLabel: String?, @JvmField val tabBarItemTestID: String?)
