package app.common

/** Picks cache keys (fbcore's predicate). */
typealias KeyFilter = com.facebook.common.internal.Predicate<Any?>
