/*
 * Messages run on the given looper's thread; kind is set once and never changes.
 */
package looper;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given looper; kind names the component that made it. */
public class LooperHandler extends Handler {
    public final int kind;

    public LooperHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
