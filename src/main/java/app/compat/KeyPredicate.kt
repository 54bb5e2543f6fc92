package app.compat

/** Tests cache keys (fbcore's predicate). */
typealias KeyPredicate = com.facebook.common.internal.Predicate<Any?>
