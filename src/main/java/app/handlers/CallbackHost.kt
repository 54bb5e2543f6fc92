package app.handlers

/** Where main-thread callbacks are handed to. */
interface CallbackHost
