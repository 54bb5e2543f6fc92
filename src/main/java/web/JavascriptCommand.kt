package web

/** A script that a web view runs through a javascript: URL. */
class JavascriptCommand(@JvmField val script: String)
