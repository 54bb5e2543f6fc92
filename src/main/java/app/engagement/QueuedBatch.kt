package app.engagement

/** A batch of measurement data queued for upload, as its upload_queue row holds it. */
class QueuedBatch(
    @JvmField val appId: String,
    @JvmField val rowId: Long,
    @JvmField val batch: ByteArray?,
    @JvmField val uploadUri: String?,
    @JvmField val uploadHeaders: String?,
    @JvmField val uploadType: Int,
    @JvmField val retryCount: Int,
    @JvmField val creationTimestamp: Long,
    @JvmField val associatedRowId: Long,
    @JvmField val lastUploadTimestamp: Long,
) {
    /** The server that the batch goes to. */
    val destination: String? get() = uploadUri
}
