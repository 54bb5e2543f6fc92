// Stand-in for Play services' messaging client (Google Play services, not on this machine): the app
// context and the installed Play services version (0 when it isn't installed).
package messaging;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlayServicesClient {
    public final Context appContext;
    public final VersionInfo versionInfo;

    public PlayServicesClient(Context context) {
        this.appContext = context.getApplicationContext();
        this.versionInfo = new VersionInfo(appContext);
    }

    public static final class VersionInfo {
        private final Context context;

        VersionInfo(Context context) {
            this.context = context;
        }

        public int getApiVersion() {
            try {
                return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    }
}
