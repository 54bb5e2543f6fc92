package app.frames

import java.util.Date

/** A frame loader parked for a later backend of the same image, and when it was parked. */
class CachedFrameLoader(val frameLoader: FrameLoader, val parkedAt: Date)
