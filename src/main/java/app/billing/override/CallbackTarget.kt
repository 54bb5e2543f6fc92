package app.billing.override

/** Something that the billing override's callbacks are delivered to. */
interface CallbackTarget
