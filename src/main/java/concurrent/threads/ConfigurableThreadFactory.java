/*
 * A thread factory whose mode chooses how threads are built. Mode 0 makes a plain thread at
 * priority 1, which is Thread.MIN_PRIORITY, and any other mode delegates to
 * MessagingServiceImpl.e.
 */
package concurrent.threads;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

public final class ConfigurableThreadFactory implements ThreadFactory {
    public final int mode;

    public ConfigurableThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return switch (this.mode) {
            case 0 -> {
                Thread t = new Thread(runnable);
                t.setPriority(1);
                yield t;
            }
            default -> MessagingServiceImpl.e(runnable);
        };
    }
}
