package com.jalderix.nitro.rive

/** Nitro value passed to and from the Rive runtime's native side. */
class FrameRateRange
