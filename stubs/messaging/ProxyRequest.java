// Stand-in for Play services' one-way messaging request (Google Play services): its id, what it
// asks for, and its data.
package messaging;

import android.os.Bundle;

public class ProxyRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int flags;

    public ProxyRequest(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
