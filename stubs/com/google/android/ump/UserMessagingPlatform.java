// Stand-in for Google's User Messaging Platform (consent SDK): a consent form's load-failure
// listener, and the listener told that it loaded.
package com.google.android.ump;

/**
 * No static methods to load forms, unlike UMP's class.
 */
public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
