/*
 * Converts between raw values and typed enums: a case-limited parser maps platform names to
 * Platform, and convert maps integer ad format codes to AdFormat constants. The class also
 * supplies the current wall-clock time, and the parser is static, so it needs no instance.
 */
package app.convert

import com.google.protobuf.Internal
import store.Platform

class PlatformAdapter : Converter, Internal.ListAdapter.Converter<Any, Any> {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        @JvmStatic
        fun parsePlatform(value: String): Platform = when (value) {
            "Amazon", "amazon", "AMAZON" -> Platform.Amazon
            "Google", "google", "GOOGLE" -> Platform.Google
            "Horizon", "horizon", "HORIZON" -> Platform.Horizon
            "Apple", "apple", "APPLE" -> Platform.Apple
            else -> Platform.Unknown
        }
    }

    override fun convert(format: Any): Any {
        // Input that is not an Int throws a cast exception, and any integer outside 0 to 5 maps to
        // UNRECOGNIZED.
        val intValue = format as Int
        return when (intValue) {
            0 -> ads.telemetry.AdFormat.AD_FORMAT_UNSPECIFIED
            1 -> ads.telemetry.AdFormat.AD_FORMAT_INTERSTITIAL
            2 -> ads.telemetry.AdFormat.AD_FORMAT_REWARDED
            3 -> ads.telemetry.AdFormat.AD_FORMAT_BANNER
            4 -> ads.telemetry.AdFormat.AD_FORMAT_MREC
            5 -> ads.telemetry.AdFormat.AD_FORMAT_NATIVE
            else -> ads.telemetry.AdFormat.UNRECOGNIZED
        }
    }
}
