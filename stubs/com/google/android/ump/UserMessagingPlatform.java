// Stand-in for Google's User Messaging Platform (consent SDK): a consent form's load-failure
// listener.
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
