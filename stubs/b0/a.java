// Stand-in for an obfuscated key that a URI is checked against: b tells whether the URI has it as
// its scheme or host.
package b0;

import android.net.Uri;

public class a {
    public final String value;

    public a(String value) {
        this.value = value;
    }

    public boolean b(Uri uri) {
        return value.equals(uri.getScheme()) || value.equals(uri.getHost());
    }
}
