package app.engagement

import app.flags2.FlagValueProvider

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
}
