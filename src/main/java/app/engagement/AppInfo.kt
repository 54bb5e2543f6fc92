package app.engagement

/** The app that a measurement call is made for: its package and its Google app id. */
class AppInfo(@JvmField val appId: String?, @JvmField val gmpAppId: String?)
