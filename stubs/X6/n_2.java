// Stand-in for the obfuscated Rive view that RiveViewManager drops: a view with the flag (f) that
// marks it dropped.
package X6;

import android.content.Context;
import android.view.View;

public class n_2 extends View {
    public boolean f;

    public n_2(Context context) {
        super(context);
    }
}
