// Stand-in for an obfuscated listener lambda that R8 placed in Media3's package: once Play services
// has taken the proxy-retention setting, it is stored in Firebase Messaging's preferences.
package androidx.media3.exoplayer.analytics;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public class a implements OnSuccessListener<Object> {
    public final Context context;
    public final boolean enabled;
    public final int kind;

    public a(Context context, boolean enabled, int kind) {
        this.context = context;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        app.source.SourceUtilsKt.getMessagingPrefs(context).edit().putBoolean("proxy_retention", enabled).apply();
    }
}
