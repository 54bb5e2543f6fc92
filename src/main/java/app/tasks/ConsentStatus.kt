package app.tasks

import com.google.android.ump.ConsentInformation

/** What a consent update found: whether privacy options must be offered. */
class ConsentStatus(@JvmField val privacyOptionsStatus: ConsentInformation.PrivacyOptionsRequirementStatus)
