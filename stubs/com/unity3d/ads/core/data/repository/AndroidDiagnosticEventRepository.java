// Stand-in for Unity Ads' diagnostic event repository (ad SDK, not rebuilt here): a hands it a batch
// of events to send, and there is no ad server here.
package com.unity3d.ads.core.data.repository;

import java.util.List;

public class AndroidDiagnosticEventRepository {
    public static Object a(AndroidDiagnosticEventRepository repository, List<?> events) {
        return kotlin.Unit.INSTANCE;
    }
}
