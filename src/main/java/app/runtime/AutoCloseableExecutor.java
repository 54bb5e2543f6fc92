/*
 * Thread pool usable in try-with-resources: close shuts it down and blocks until every task has
 * finished.
 */
package app.runtime;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AutoCloseableExecutor extends ThreadPoolExecutor implements AutoCloseable {
    public AutoCloseableExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
    }

    @Override
    public final void close() {
        // The common pool is never shut down; for it close does nothing.
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean interrupted = false;
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                while (!terminated) {
                    try {
                        // Waits in day-long slices until termination, so close returns only once
                        // all tasks have ended.
                        terminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        // On the first interrupt, running tasks are interrupted and queued ones
                        // dropped via shutdownNow; later interrupts just keep waiting.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt status swallowed above so callers still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
