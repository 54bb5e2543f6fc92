// Stand-in for the User Messaging Platform's consent store (an obfuscated UMP class), made over the
// application whose preferences hold the consent state.
package consent;

import android.app.Application;

public class ConsentStore {
    public final Application application;

    public ConsentStore(Application application) {
        this.application = application;
    }
}
