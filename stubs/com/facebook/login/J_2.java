// Stand-in for the Facebook SDK's login activity starter (obfuscated name, as the app was built
// against it; the SDK's own starter is internal to it): starts the login activity for a result,
// from the activity that c gives.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

public interface J_2 {
    void startActivityForResult(Intent intent, int requestCode);

    Activity c();
}
