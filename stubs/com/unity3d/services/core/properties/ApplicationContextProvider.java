// Stand-in for Unity Ads' application context provider (ad SDK): the application context once the
// SDK has one, else null.
package com.unity3d.services.core.properties;

import android.content.Context;

public interface ApplicationContextProvider {
    Context getApplicationContext();
}
