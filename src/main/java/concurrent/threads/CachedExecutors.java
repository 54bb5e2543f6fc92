/*
 * A process-wide cached pool whose threads are created on demand at minimum priority by
 * ConfigurableThreadFactory mode 0. Idle threads are reused and exit after 60 seconds.
 */
package concurrent.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CachedExecutors {
    public static final ExecutorService executor =
            Executors.newCachedThreadPool(new ConfigurableThreadFactory(0));
}
