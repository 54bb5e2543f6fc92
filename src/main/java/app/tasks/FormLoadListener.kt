package app.tasks

import com.google.android.ump.UserMessagingPlatform

/** Told when a consent form fails to load. */
typealias FormLoadListener = UserMessagingPlatform.OnConsentFormLoadFailureListener
