// Stand-in for Google's User Messaging Platform (consent SDK): the listener told that consent
// information was updated, or that the update failed; whether privacy options must be offered.
package com.google.android.ump;

/**
 * Unlike UMP's interface, this one declares no consent-status, update or reset methods.
 */
public interface ConsentInformation {
    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
