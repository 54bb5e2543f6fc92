/*
 * A thread that drops to the lowest Android priority, 19, then blocks on its own monitor until
 * interrupted.
 */
package app.util3;

public final class BackgroundWaitThread extends Thread {
    public BackgroundWaitThread(ThreadGroup group, String name) {
        super(group, name);
    }

    @Override
    final public void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // The loop waits again after any notify or spurious wake-up, so only an interrupt
                // ends the thread.
                while (true) {
                    this.wait();
                }
            } catch (InterruptedException interruptedException) {
            }
        }
    }
}
