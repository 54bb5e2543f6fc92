/*
 * Collects the app's flag providers into three lists and declares ConfigKeys with defaults. A
 * ConfigKey's default applies whenever MeasurementConfig's source gives null: sgtmUploadLatency is
 * then 5000 ms, triggerUriMaxAge 2,592,000,000 ms, which is 30 days, and triggerRetryLimit 32.
 * triggerRetryLimit's default is an Int rather than a Long, which MeasurementConfig.getLong still
 * reads through Number.
 */
package app.engagement

import app.flags2.FlagValueProvider
import app.switches.SwitchedProvider
import image.pool.SharedHelper

/** Every measurement flag that the app reads; touching it loads them all. */
object MeasurementConfigHolder {
    @JvmField
    val allFlags: List<FlagValueProvider> = listOf(
        FlagValueProvider.booleanFlag, FlagValueProvider.stringFlag, FlagValueProvider.sgtmBackoffHttpCodes,
        FlagValueProvider.sgtmMinDelayAfterStartup, FlagValueProvider.debugUploadInterval,
        FlagValueProvider.uploadMaxQueueTime, FlagValueProvider.testLongFlag, FlagValueProvider.appInstanceIdTtl,
        FlagValueProvider.userPropertiesAttribution, FlagValueProvider.bundleForAllAppsOnBackgrounded,
        FlagValueProvider.fallbackBooleanFlag, FlagValueProvider.attributionServiceEnabled,
        FlagValueProvider.maxEventsPerDay,
    )

    /** Whether batches are uploaded to the server-side tag manager when the app goes to the background. */
    @JvmField
    val sgtmBatchUpload = ConfigKey(false)

    /** The least time, in ms, before such a batch is uploaded. */
    @JvmField
    val sgtmUploadLatency = ConfigKey(5000L)

    /** How old, in ms, a stored trigger URI may get before it is deleted; 0 keeps them all. */
    @JvmField
    val triggerUriMaxAge = ConfigKey(2592000000L)

    /** How long, in ms, an upload waits once it is scheduled. */
    @JvmField
    val uploadDelay = ConfigKey(5000L)

    /** The longest retry delay, in seconds, before a failing trigger registration gives up. */
    @JvmField
    val triggerRetryLimit = ConfigKey(32)

    /**
     * listOf returns a read-only List, so Kotlin callers can't add or remove providers.
     */
    @JvmField
    val flags: List<SwitchedProvider> = listOf(
        SwitchedProvider.Lowercase, SwitchedProvider.Sentence, SwitchedProvider.color, SwitchedProvider.size,
        SwitchedProvider.wide, SwitchedProvider.padding, SwitchedProvider.margin, SwitchedProvider.border,
        SwitchedProvider.height, SwitchedProvider.CapsCamelCase, SwitchedProvider.CamelCase,
        SwitchedProvider.case_reducerField,
    )

    /**
     * All three lists are built once, in declaration order, when the object is first touched.
     */
    @JvmField
    val configs: List<SharedHelper> = listOf(
        SharedHelper.flagBoolean, SharedHelper.flagStringSgtm, SharedHelper.flagStringUploadApps,
        SharedHelper.flagIntBatchLimit, SharedHelper.flagLongUploadInterval, SharedHelper.flagIntRetryCount,
        SharedHelper.flagStringConfigUrl, SharedHelper.flagLongAttributionTtl, SharedHelper.flagStringAllowlist,
        SharedHelper.flagIntMaxTriggers, SharedHelper.flagBooleanB, SharedHelper.flagBooleanC,
        SharedHelper.flagBooleanD,
    )
}
