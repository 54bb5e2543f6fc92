// Stand-in for an obfuscated web view chrome client of a React Native web view (built from sources,
// not served for the JVM): the permission requests waiting (i), whether one is being asked (h), a
// geolocation prompt's callback and origin (f, g), a web permission request and the resources
// granted to it (d, e); a asks for the waiting permissions again.
package U6;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final List<String> i = new ArrayList<>();
    public boolean h;
    public GeolocationPermissions.Callback f;
    public String g;
    public PermissionRequest d;
    public ArrayList<String> e;
    public final List<List<String>> asked = new ArrayList<>();

    public void a(List<String> pending) {
        h = true;
        asked.add(new ArrayList<>(pending));
    }
}
