package errors

/** A value that none of a switch's branches takes; the number tells which switch. */
class NoMatchingBranchException(@JvmField val branch: Int) : IllegalStateException("No branch matches (switch $branch)")
