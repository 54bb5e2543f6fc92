package measurement

/** Marks a supplier of one measurement flag. */
interface FlagSupplier
