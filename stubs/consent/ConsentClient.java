// Stand-in for the User Messaging Platform's consent client (an obfuscated UMP class), made over
// the application that it asks consent information for.
package consent;

import android.app.Application;

public class ConsentClient {
    public final Application application;

    public ConsentClient(Application application) {
        this.application = application;
    }
}
