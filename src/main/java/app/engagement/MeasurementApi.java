/*
 * Read calls return strings, a long, a raw List or Map, or a count; post calls return nothing and
 * take names or Bundles.
 */
package app.engagement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The calls that the measurement runtime makes on the measurement service. */
public interface MeasurementApi {
    String fetchCurrentString();

    String fetchSecondaryString();

    String fetchQuickString();

    String fetchPrimaryString();

    long fetchLong();

    /**
     * Raw List and Map carry no element types, so callers cast what they read.
     */
    List fetchList(String first, String second);

    Map fetchMap(String first, String second, boolean flag);

    int fetchCount(String name);

    void postNameTask(String name);

    void postSecondaryNameTask(String name);

    void postEvent(String first, Bundle bundle, String second);

    void postBundleUpdate(String first, Bundle bundle, String second);

    void postBundle(Bundle bundle);
}
