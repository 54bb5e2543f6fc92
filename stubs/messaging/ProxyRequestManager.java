// Stand-in for Play services' messaging IPC client (Google Play services, not on this machine): one
// per app; it keeps each request it is given and answers that the service took it.
package messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class ProxyRequestManager {
    private static ProxyRequestManager instance;

    public int nextRequestId;
    public final List<ProxyRequest> submitted = new ArrayList<>();

    public static synchronized ProxyRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyRequestManager();
        }
        return instance;
    }

    public synchronized Task<Void> submitRequest(ProxyRequest request) {
        submitted.add(request);
        return Tasks.forResult(null);
    }
}
