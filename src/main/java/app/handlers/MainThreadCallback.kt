package app.handlers

/** A callback that is delivered on the main thread. */
interface MainThreadCallback
