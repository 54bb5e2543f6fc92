package protocol

/** One file of an ad to cache: where it is, whether the ad needs it, and who handles it. */
data class AdAsset(val url: String, val required: Boolean, val handler: String? = null)
