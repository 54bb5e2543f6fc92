// Stand-in for Play services' messaging client (Google Play services, not on this machine): the app
// context and the installed Play services version (0 when it isn't installed); sendRequest fails as
// the client does when no Play services answer.
package messaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class PlayServicesClient {
    public final Context appContext;
    public final VersionInfo versionInfo;

    public PlayServicesClient(Context context) {
        this.appContext = context.getApplicationContext();
        this.versionInfo = new VersionInfo(appContext);
    }

    public Task<Bundle> sendRequest(Bundle request) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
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
