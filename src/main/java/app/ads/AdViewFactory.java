/*
 * Abstracts building an AdView from a Te source within given bounds.
 */
package app.ads;

import android.graphics.Rect;

import com.google.android.gms.internal.ads.Te;

public interface AdViewFactory {
    AdView createAdView(Te source, Rect bounds);
}
