// Stand-in for Unity Ads' app set id source (ad SDK, not rebuilt here): a resumes the waiting call
// with the id that Play services handed it.
package com.unity3d.ads.core.data.datasource;

import com.google.android.gms.appset.AppSetIdInfo;
import kotlinx.coroutines.CancellableContinuation;

public class AndroidAppSetIdDataSource {
    public static void a(CancellableContinuation<Object> continuation, Object info) {
        continuation.resumeWith(info == null ? null : ((AppSetIdInfo) info).getId());
    }
}
