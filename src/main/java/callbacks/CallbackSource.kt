package callbacks

/** Where a callback comes from. */
interface CallbackSource
