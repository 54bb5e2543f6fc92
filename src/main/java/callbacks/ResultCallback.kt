package callbacks

/** Marks a callback that a call's result is handed to. */
interface ResultCallback
