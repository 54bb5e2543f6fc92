/*
 * A Runnable that calls one of two static methods of class a with the stored monitor. Kind 0 calls
 * a.a, and every other kind, including negative values, calls a.b.
 */
package app.monitor.tasks;

public final class MonitorTask implements Runnable {
    public final int kind;
    public final com.mbridge.msdk.config.component.midi.monitor.a monitor;

    public MonitorTask(com.mbridge.msdk.config.component.midi.monitor.a monitor, int kind) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    final public void run() {
        switch (this.kind) {
            case 0 -> com.mbridge.msdk.config.component.midi.monitor.a.a(this.monitor);
            default -> com.mbridge.msdk.config.component.midi.monitor.a.b(this.monitor);
        }
    }
}
