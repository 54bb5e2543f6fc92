package app.engagement

/**
 * How a queued batch's upload went: its row, its status (1 delivered, 3 the server asks to back
 * off, others failed) and the row of a linked batch (0 for none).
 */
class UploadResult(@JvmField val rowId: Long, @JvmField val status: Int, @JvmField val signalRowId: Long)
