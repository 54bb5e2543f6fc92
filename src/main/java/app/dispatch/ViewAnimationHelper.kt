package app.dispatch

/** Where a tab navigation came from; navigation requests compare it by identity. */
interface ViewAnimationHelper
