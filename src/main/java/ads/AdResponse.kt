/*
 * Holds one ad response immutably: getters substitute empty defaults for absent parts, while the
 * has-methods still tell absent from empty. toBuilder copies every field into a Builder whose
 * build returns a new AdResponse. The load error is carried over unchanged, because the Builder
 * offers no way to set it.
 */
package ads

import com.google.protobuf.ByteString
import errors.ErrorCode
import protocol.AdAsset

/**
 * The ad server's answer for one ad: its data and tokens, its campaign metadata or an error. An
 * absent part reads as its empty default, as in the wire message.
 */
class AdResponse(
    val adData: ByteString = ByteString.EMPTY,
    val adDataRefreshToken: ByteString = ByteString.EMPTY,
    val trackingToken: ByteString = ByteString.EMPTY,
    private val metadata: CampaignMetadata? = null,
    private val loadError: Error? = null,
) {
    val campaignMetadata: CampaignMetadata get() = metadata ?: CampaignMetadata()
    /**
     * Example: AdResponse() gives hasError() false, yet error.code is
     * PUBLIC_ERROR_CODE_UNSPECIFIED.
     */
    val error: Error get() = loadError ?: Error(ErrorCode.PUBLIC_ERROR_CODE_UNSPECIFIED)

    fun hasCampaignMetadata() = metadata != null

    fun hasError() = loadError != null

    fun toBuilder() = Builder(this)

    class Builder(from: AdResponse) {
        var adData = from.adData
        var adDataRefreshToken = from.adDataRefreshToken
        var trackingToken = from.trackingToken
        // Setting this to null makes the built response report hasCampaignMetadata() false.
        var campaignMetadata: CampaignMetadata? = from.metadata
        private val error = from.loadError

        fun build() = AdResponse(adData, adDataRefreshToken, trackingToken, campaignMetadata, error)
    }

    /** How long to wait before a refresh, and the assets that the ad needs cached. */
    class CampaignMetadata(val refreshDelayMs: Int = 0, val assetsToCacheList: List<AdAsset> = emptyList())

    class Error(val code: ErrorCode)
}
