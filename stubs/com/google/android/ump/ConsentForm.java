// Stand-in for Google's User Messaging Platform (consent SDK): a consent form, shown over an
// activity, and its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    void show(android.app.Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
