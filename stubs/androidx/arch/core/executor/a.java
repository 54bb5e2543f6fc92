// Stand-in for an obfuscated executor lambda that R8 placed in androidx.arch.core's package: runs
// each task at once on the calling thread.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public class a implements Executor {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
