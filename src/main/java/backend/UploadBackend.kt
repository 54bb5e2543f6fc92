package backend

/** Where log batches are posted: how long to wait for an answer, and the encoder of the batches. */
class UploadBackend(@JvmField val readTimeout: Int, @JvmField val dataEncoder: DataEncoder) {
    /** An encoder by its configuration. */
    class DataEncoder(@JvmField val config: Any?)
}
